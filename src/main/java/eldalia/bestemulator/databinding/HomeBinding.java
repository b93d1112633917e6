/*
 * Binds the home layout: the app bar root gets its own AppBarBinding, and the bottom navigation
 * and view pager are found once in the constructor. No variables are applied, since
 * executeBindings stays BaseBinding's empty one.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import eldalia.bestemulator.R;

public class HomeBinding extends BaseBinding {
    public final AppBarBinding appBar;
    public final BottomNavigationView bottomNav;
    public final ViewPager viewPager;

    public HomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = new AppBarBinding(component, root.findViewById(R.id.app_bar));
        bottomNav = root.findViewById(R.id.bottom_nav);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
