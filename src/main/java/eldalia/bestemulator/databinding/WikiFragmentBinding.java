/*
 * Binds the wiki page layout by finding its RecyclerView once at construction; it applies no
 * variables.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eldalia.bestemulator.R;

public class WikiFragmentBinding extends BaseBinding {
    public final RecyclerView list;

    public WikiFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        list = root.findViewById(R.id.list);
    }
}
