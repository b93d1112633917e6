/*
 * Robolectric tests of the home screen against a running ContentServer, whose show_wiki answer
 * decides the wiki tab: "0" keeps a single play page, and "1" adds the wiki page and its bottom
 * item. RecordingHome replaces HomeActivity in most tests to capture the path passed to
 * onPathSelected. launch walks the first-start flow through PermissionActivity and is also used by
 * StartApp.
 */
package eldalia.bestemulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import eldalia.bestemulator.activity.HomeActivity;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

import rty35473.library.permission.PermissionActivity;
import rty35473.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    public static class RecordingHome extends HomeActivity {
        /**
         * Starts as "none" so a test can tell a call with null from no call at all.
         */
        String path = "none";

        @Override
        public void onPathSelected(String path) {
            this.path = path;
        }
    }

    /**
     * Granted up front in open, and expected among those PermissionActivity requests in launch.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    private ContentServer server;
    private RecordingHome home;
    private BottomNavigationView nav;

    private void open(String showWiki) throws Exception {
        server = new ContentServer(showWiki);
        // Granted before the activity starts, so HomeActivity opens its screen directly instead of
        // finishing into the permission flow that launch covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        home = Robolectric.setupActivity(RecordingHome.class);
        nav = home.findViewById(R.id.bottom_nav);
        // Gives the show_wiki request and any page loads time to finish and post their results.
        ContentServer.idle();
    }

    @After
    public void stop() {
        // Null when a test, such as startGoesThroughPermissionActivity, never called open.
        if (null != server) {
            server.stop();
        }
    }

    // Starts the launcher as a device would, granting what PermissionActivity asks for.
    static Activity launch() {
        HomeActivity first = Robolectric.setupActivity(HomeActivity.class);
        // With no permissions granted, the first HomeActivity finishes and starts
        // PermissionActivity.
        assertTrue(first.isFinishing());
        Intent asked = shadowOf(first).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        String[] requested = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(requested).containsAll(Arrays.asList(PERMISSIONS)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);
        // A new int array holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        permission.onRequestPermissionsResult(1, requested, new int[requested.length]);
        Intent again = shadowOf(permission).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        // Built from the intent PermissionActivity started; with permissions now granted, this
        // instance stays open.
        return Robolectric.buildActivity(HomeActivity.class, again).setup().get();
    }

    @Test
    public void startGoesThroughPermissionActivity() {
        assertFalse(launch().isFinishing());
    }

    @Test
    public void playPageStaysAloneWhenTheWikiIsOff() throws Exception {
        open("0");
        assertEquals(home.getString(R.string.wl_config_app_name), home.getTitle().toString());
        // With show_wiki "0", only the play item is in the menu.
        assertEquals(1, nav.getMenu().size());
        assertEquals(R.id.wl_nav_menu_play, nav.getMenu().getItem(0).getItemId());
        ImageView play = home.findViewById(R.id.play_button);
        assertEquals(R.drawable.ic_game_pad_72dp_3, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wikiTabComesWithTheAnswerAndThenAtOnce() throws Exception {
        open("1");
        assertEquals(2, nav.getMenu().size());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Created without idling, the second activity must already show two items, and show_wiki
        // is requested only once in total, so the first answer is kept and reused.
        HomeActivity again = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(2, ((BottomNavigationView) again.findViewById(R.id.bottom_nav)).getMenu().size());
        assertEquals(1, Collections.frequency(server.paths, "/show_wiki"));
    }

    @Test
    public void bottomItemsAndPagesFollowEachOther() throws Exception {
        open("1");
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Selecting the wiki item moves the pager to page 1 and retitles; moving the pager back
        // selects the play item, so the two stay in step in both directions.
        nav.setSelectedItemId(R.id.wl_nav_menu_wiki);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Top 80", home.getTitle().toString());
        pager.setCurrentItem(0);
        assertEquals(R.id.wl_nav_menu_play, nav.getSelectedItemId());
        assertEquals(home.getString(R.string.wl_config_app_name), home.getTitle().toString());
    }

    @Test
    public void menuOpensLinksAndShares() throws Exception {
        open("0");
        ShadowActivity shadow = shadowOf(home);
        int[] items = {R.id.menu_action_more, R.id.menu_help, R.id.menu_feedback};
        // Pairs each menu item with its expected link by index: the more link is a fixed string,
        // and help and feedback come from config resources.
        String[] links = {"http://apps.example/faqs/more/", home.getString(R.string.wl_config_help_link),
                home.getString(R.string.wl_config_feedback_link)};
        for (int i = 0; i < items.length; i++) {
            shadow.clickMenuItem(items[i]);
            assertEquals(links[i], shadow.getNextStartedActivity().getDataString());
        }
        // Share starts a chooser; its title and the text of the intent it wraps are checked.
        shadow.clickMenuItem(R.id.menu_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(home.getString(R.string.app_library_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertEquals(AppUtils.getShareText(home),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playButtonSelectsNoPath() throws Exception {
        open("0");
        home.findViewById(R.id.play_button).performClick();
        // The play button reaches onPathSelected with null, whereas a row's play button passes a
        // game path.
        assertNull(home.path);
    }

    @Test
    public void backCloses() throws Exception {
        open("0");
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rowPlaySelectsTheGamePath() throws Exception {
        open("1");
        nav.setSelectedItemId(R.id.wl_nav_menu_wiki);
        // Idles again after switching tabs so the wiki pages load and rows are laid out before a
        // child row is clicked; the second row's game path ends in /2/game.gba.
        ContentServer.idle();
        ((RecyclerView) home.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.play_game).performClick();
        assertTrue(home.path.endsWith("/2/game.gba"));
    }
}
