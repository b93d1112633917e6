/*
 * Standalone wiki screen with an up-enabled toolbar, titled with the total game count from
 * AppSettings. The title is set in initViews and set again 2000 ms later. onCreate builds a
 * Navigator after the BaseActivity sequence, as HomeActivity does. Back presses and toolbar up
 * clicks finish the activity only from inside navigator.runAfterCheck's callback.
 */
package eldalia.bestemulator.activity;

import android.os.Bundle;
import android.os.Handler;

import eldalia.bestemulator.R;
import eldalia.bestemulator.databinding.WikiBinding;
import eldalia.bestemulator.listener.PlayListener;
import eldalia.bestemulator.util.AppSettings;

import okhttp3.x;

import rty35473.library.core.Callback;
import rty35473.library.core.LibraryConfig;
import rty35473.library.core.Navigator;

public class WikiActivity extends BaseActivity implements PlayListener {

  Navigator navigator;

  @Override
  protected int getLayoutId() {
    return R.layout.wl_activity_wiki;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getResources().getBoolean(R.bool.wl_config_test)) {
      LibraryConfig.setDebug(true);
    }
    if (null == navigator) {
      boolean isLaunch = (null == savedInstanceState);
      // The max count is 2 and the min count is 1. isLaunch is false when the activity is
      // recreated from saved state.
      navigator = new Navigator.Builder(this)
          .withSource(x.ʼ(this))
          .withMaxCount(2)
          .withMinCount(1)
          .withFirstStart(isLaunch)
          .build(false);
    }
  }

  @Override
  protected void initViews() {
    WikiBinding binding = (WikiBinding) getBinding();
    setupToolbar(binding.appBar.toolbar, true);
    // This first title uses whatever count AppSettings holds at creation time.
    setTitle(getString(R.string.wl_top_wiki, String.valueOf(AppSettings.getTotalGame(this))));
  }

  @Override
  protected void initData() {
    // The Handler is created on the UI thread, so the runnable sets the title there. It re-reads
    // the count 2000 ms later, so a count stored in the meantime appears in the title.
    new Handler().postDelayed(
        new Runnable() {
          @Override
          public void run() {
            setTitle(getString(R.string.wl_top_wiki, String.valueOf(AppSettings.getTotalGame(
                WikiActivity.this))));
          }
        }, 2000);
  }

  @Override
  public void runAfterCheck(Callback callback) {
    navigator.runAfterCheck(callback);
  }

  @Override
  public void onPathSelected(String path) {

  }

  @Override
  public void onBackPressed() {
    // The activity closes only when the navigator invokes onDone. Until then back presses,
    // including the toolbar arrow, leave it open.
    navigator.runAfterCheck(
        new Callback() {
          @Override
          public void onDone() {
            finish();
          }
        }
    );
  }
}
