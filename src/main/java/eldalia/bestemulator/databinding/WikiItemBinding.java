/*
 * Binds one wiki row: finds its icon, title and container, and on each binding run writes the
 * title text from the stored position and model.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eldalia.bestemulator.BindingVariables;
import eldalia.bestemulator.R;
import eldalia.bestemulator.model.GameModel;

public class WikiItemBinding extends BaseBinding {
    public final ImageView icon;
    public final TextView title;
    public final View container;

    public WikiItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        container = root.findViewById(R.id.container);
    }

    @Override
    protected void executeBindings() {
        // The stored position value is concatenated in front of the title, so a POSITION of "3. "
        // and a title "Block Drop" give "3. Block Drop"; an unset position prints as "null", and
        // an unset model throws.
        title.setText(get(BindingVariables.POSITION) + ((GameModel) get(BindingVariables.MODEL)).getTitle());
    }
}
