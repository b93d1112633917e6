/*
 * Base for fragments that show a data-bound layout: onCreateView inflates the subclass's layout
 * and calls initViews before returning the root, and onDestroy calls release before the
 * framework's own teardown.
 */
package eldalia.bestemulator.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    private ViewDataBinding binding;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void release();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initViews, which reads it through getBinding; false leaves adding the root to
        // the fragment manager.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Null until onCreateView has run.
     */
    protected ViewDataBinding getBinding() {
        return binding;
    }
}
