/*
 * Binds the wiki screen layout, whose only looked-up part is the included app bar, wrapped in its
 * own AppBarBinding.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import eldalia.bestemulator.R;

public class WikiBinding extends BaseBinding {
    public final AppBarBinding appBar;

    public WikiBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = new AppBarBinding(component, root.findViewById(R.id.app_bar));
    }
}
