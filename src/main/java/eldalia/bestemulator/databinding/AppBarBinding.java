/*
 * Binds an included app bar layout by looking up its toolbar once, at construction, under the root
 * it is given.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import eldalia.bestemulator.R;

public class AppBarBinding extends BaseBinding {
    public final Toolbar toolbar;

    public AppBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
