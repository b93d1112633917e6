/*
 * Turns a layout resource id into the binding class that wraps an already inflated root view, so
 * callers of the data binding runtime get the matching subclass. Only the single-view overload
 * gives a result; the multi-view overload, the tag lookup and the id-to-name lookup return null or
 * 0 for any input.
 */
package android.databinding;

import android.view.View;

import eldalia.bestemulator.R;
import eldalia.bestemulator.databinding.*;

/** Written by hand in place of the generated one: each layout's binding class. */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * A layout id without a case falls through to null, so each new bound layout needs its own
     * case here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.wl_activity_home:
                return new HomeBinding(component, view);
            case R.layout.wl_activity_game_detail:
                return new GameDetailBinding(component, view);
            case R.layout.wl_activity_wiki:
                return new WikiBinding(component, view);
            case R.layout.wl_frag_play:
                return new PlayFragmentBinding(component, view);
            case R.layout.wl_frag_wiki:
                return new WikiFragmentBinding(component, view);
            case R.layout.wl_item_wiki:
                return new WikiItemBinding(component, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
