/*
 * Runs every subclass screen through one creation sequence: it registers the activity with
 * manager, inflates getLayoutId() through data binding, then calls initViews and initData in that
 * order. Subclasses read the stored binding through getBinding(). setupToolbar installs a toolbar
 * as the action bar and sends its navigation clicks to onBackPressed, so a subclass's back
 * handling also covers the toolbar arrow.
 */
package eldalia.bestemulator.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.gen.rom.manager;

public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding binding;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager.register(this);
        // The binding must be stored before initViews runs, because subclasses cast getBinding()
        // there and keep its child views for initData.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // initViews comes before initData, so fields that subclasses take from the binding are
        // already set when initData uses them.
        initViews();
        initData();
    }

    protected abstract void initData();

    protected ViewDataBinding getBinding() {
        return binding;
    }

    protected void setupToolbar(Toolbar toolbar, boolean enableHome) {
        setSupportActionBar(toolbar);
        // The click listener and home flags are only installed when an action bar actually exists
        // after setSupportActionBar.
        if (null != getSupportActionBar()) {
            toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This goes through onBackPressed rather than finish, so a subclass
                            // override such as HomeActivity's also handles the toolbar arrow.
                            onBackPressed();
                        }
                    });
            getSupportActionBar().setHomeButtonEnabled(enableHome);
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableHome);
        }
    }
}
