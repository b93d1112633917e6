/*
 * Main screen: a ViewPager whose pages follow a bottom navigation bar, with PlayFragment at
 * position 0 and WikiFragment at position 1. Before the layout is inflated, a missing permission
 * launches PermissionActivity and finishes this activity. The wiki tab's menu is inflated right
 * away when AppSettings already records it as shown. Otherwise a background fetch decides whether
 * to inflate it and re-attach the adapter. Back presses and runAfterCheck calls are delegated to a
 * Navigator built once in onCreate.
 */
package eldalia.bestemulator.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import eldalia.bestemulator.R;
import eldalia.bestemulator.databinding.HomeBinding;
import eldalia.bestemulator.listener.PlayListener;
import eldalia.bestemulator.fragment.PlayFragment;
import eldalia.bestemulator.fragment.WikiFragment;
import eldalia.bestemulator.util.AppSettings;

import java.lang.reflect.Field;

import okhttp3.x;

import rty35473.library.core.Callback;
import rty35473.library.core.LibraryConfig;
import rty35473.library.core.Navigator;
import rty35473.library.permission.PermissionActivity;
import rty35473.util.AppUtils;
import rty35473.util.NetUtils;

public class HomeActivity extends BaseActivity implements PlayListener {

  Navigator navigator;
  private ViewPager viewPager;
  private BottomNavigationView bottomNav;
  /**
   * getLayoutId checks these before the layout is inflated.
   */
  private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
  /**
   * The page count equals the bottom menu's item count, so inflating the wiki menu adds a page.
   * Any position other than 1 yields a new PlayFragment.
   */
  FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

    @Override
    public Fragment getItem(int position) {
      if (1 == position) {
        return new WikiFragment();
      }
      return new PlayFragment();
    }

    @Override
    public int getCount() {
      // bottomNav is assigned in initViews, and the adapter is only attached afterwards, so this
      // never reads a null field.
      return bottomNav.getMenu().size();
    }
  };

  @Override
  protected int getLayoutId() {
    // BaseActivity calls this before setContentView. finish() only schedules the close, so the
    // layout id is still returned and initViews and initData still run.
    if (!PermissionActivity.hasPermissions(this, permissions)) {
      startActivityForResult(new Intent(this, PermissionActivity.class), 11);
      finish();
    }
    return R.layout.wl_activity_home;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The whole BaseActivity sequence (binding, views, data, navigation setup) has finished before
    // the Navigator below is built.
    super.onCreate(savedInstanceState);
    if (getResources().getBoolean(R.bool.wl_config_test)) {
      LibraryConfig.setDebug(true);
    }
    if (null == navigator) {
      // isLaunch is true only when there is no saved state, which separates a first start from a
      // recreation.
      boolean isLaunch = (null == savedInstanceState);
      navigator = new Navigator.Builder(this)
          .withSource(x.ʻ(this))
          .withMaxCount(2)
          .withMinCount(1)
          .withFirstStart(isLaunch)
          .build(false);
    }
  }

  @Override
  protected void initViews() {
    HomeBinding binding = (HomeBinding) getBinding();
    setupToolbar(binding.appBar.toolbar, false);
    bottomNav = binding.bottomNav;
    viewPager = binding.viewPager;
    disableShiftMode(bottomNav);
    setupNavigation();
  }

  /**
   * The fetch runs off the UI thread. Any response other than "0" (case-insensitive), including
   * null, stores the wiki flag. The menu inflation and adapter reset are then posted back to the
   * UI thread, so the pager picks up the new page count.
   */
  private void setupNavigation() {
    if (AppSettings.isWikiShown(this)) {
      inflateBottomMenu();
    } else new Thread(
        new Runnable() {
          @Override
          public void run() {
            if (!"0".equalsIgnoreCase(NetUtils.fetch(getString(R.string.wl_config_show_wiki)))) {
              AppSettings.showWiki(HomeActivity.this);
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  inflateBottomMenu();
                  viewPager.setAdapter(pagerAdapter);
                }
              });
            }
          }
        }).start();
  }

  private void inflateBottomMenu() {
    try {
      // The current play item is removed before the full menu is inflated. Failures from the
      // removal are swallowed.
      bottomNav.getMenu().removeItem(R.id.wl_nav_menu_play);
    } catch (Exception | Error e) {
    }
    bottomNav.inflateMenu(R.menu.wl_home_bottom_nav);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.wl_home_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Items handled here report true; any other item gets the superclass result.
    boolean result = true;
    if (id == R.id.menu_action_more) {
      AppUtils.openUrl(this, "http://apps.example/faqs/more/");
    } else if (id == R.id.menu_help) {
      AppUtils.openUrlResource(this, R.string.wl_config_help_link);
    } else if (id == R.id.menu_feedback) {
      AppUtils.openUrlResource(this, R.string.wl_config_feedback_link);
    } else if (id == R.id.menu_share) {
      AppUtils.share(this, getString(R.string.app_library_share),
          AppUtils.getShareText(this));
    } else result = super.onOptionsItemSelected(item);
    return result;
  }

  @Override
  protected void initData() {
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(
        new ViewPager.SimpleOnPageChangeListener() {
          @Override
          public void onPageSelected(int position) {
            // This assumes the menu view is the first child. Clicking the item at the new page's
            // position fires the navigation listener below, keeping the bar in step with swipes.
            View actionView = bottomNav.getChildAt(0);
            if (actionView instanceof BottomNavigationMenuView) {
              ((BottomNavigationMenuView) actionView).getChildAt(position).performClick();
            }
          }
        });
    bottomNav.setOnNavigationItemSelectedListener(
        new BottomNavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int position;
            // The play item maps to page 0 with the app name as title. Any other item maps to page
            // 1, titled with the total game count, for example wl_top_wiki formatted with "42".
            if (item.getItemId() == R.id.wl_nav_menu_play) {
              position = 0;
              setTitle(R.string.wl_config_app_name);
            } else {
              position = 1;
              setTitle(getString(R.string.wl_top_wiki, String.valueOf(AppSettings.getTotalGame(
                  HomeActivity.this))));
            }
            // The guard ends the cycle: setCurrentItem fires onPageSelected, which clicks the
            // item, and the listener then finds the page already current.
            if (viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
            return true;
          }
        });
  }

  // Turns off the shifting animation through the menu view's private field.
  @SuppressLint("RestrictedApi")
  private void disableShiftMode(BottomNavigationView view) {
    // The cast assumes the menu view is the BottomNavigationView's first child. Any failure,
    // including a missing field, is logged and leaves shifting on.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
    try {
      Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
      shiftingMode.setAccessible(true);
      shiftingMode.setBoolean(menuView, false);
      // Accessibility is reset once the field has been written.
      shiftingMode.setAccessible(false);
      for (int i = 0; i < menuView.getChildCount(); i++) {
        BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
        item.setShiftingMode(false);
        // Re-applying each item's checked state makes it redraw with shifting turned off.
        item.setChecked(item.getItemData().isChecked());
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // Back goes to the navigator instead of the default finish. BaseActivity's toolbar arrow also
    // ends up here.
    navigator.handleBack(true);
  }

  @Override
  public void runAfterCheck(Callback callback) {
    // Fragments that call PlayListener.runAfterCheck are routed to the same navigator.
    navigator.runAfterCheck(callback);
  }

  @Override
  public void onPathSelected(String path) {

  }
}
