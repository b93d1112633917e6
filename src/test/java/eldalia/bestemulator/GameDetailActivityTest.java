/*
 * Robolectric tests of the game detail screen, fed one game parsed from JSON the way the app
 * parses wiki pages. They check the title, the HTML loaded into the web view, the comments and
 * attachment menu actions, and whether the attachment item is there as AppSettings' enabled flag
 * changes.
 */
package eldalia.bestemulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.gson.Gson;

import eldalia.bestemulator.activity.GameDetailActivity;
import eldalia.bestemulator.model.GameModel;
import eldalia.bestemulator.util.AppSettings;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    /**
     * iconUrl and extension are left out, so they stay null.
     */
    private final GameModel game = new Gson().fromJson("{'id': 4, 'title': 'Sky', 'content': '<p>Fly 100% #1?</p>', "
            + "'date': '2018-01-05', 'views': 120, 'commentsUrl': 'http://apps.example/c/4', "
            + "'attachmentUrl': 'http://apps.example/f/sky.zip'}", GameModel.class);

    private GameDetailActivity open() {
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("extra_data", game)).setup().get();
        // Drains posted work so the web view content and the toolbar menu are in place before any
        // assertion.
        ShadowLooper.idleMainLooper();
        return detail;
    }

    private MenuItem attachment() {
        return ((Toolbar) open().findViewById(R.id.toolbar)).getMenu().findItem(R.id.wl_game_detail_menu_attachment);
    }

    /**
     * Puts the enabled flag back to true after each test, since the second test sets it to false.
     */
    @After
    public void reset() {
        AppSettings.setEnabled(true);
    }

    @Test
    public void showsTheGameAndHandsOnItsLinks() {
        GameDetailActivity detail = open();
        assertEquals("Sky", detail.getTitle().toString());
        String page = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // Only the end of the page is checked: the title heading, then the views count and date,
        // then the content HTML as given.
        assertTrue(page.endsWith("<h2>Sky</h2> <div>120 views 2018-01-05</div><p>Fly 100% #1?</p>"));
        shadowOf(detail).clickMenuItem(R.id.wl_game_detail_menu_comments);
        assertEquals("http://apps.example/c/4", shadowOf(detail).getNextStartedActivity().getDataString());
        shadowOf(detail).clickMenuItem(R.id.wl_game_detail_menu_attachment);
        DownloadManager.Request request = shadowOf(detail.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals("http://apps.example/f/sky.zip", shadowOf(request).getUri().toString());
        // The download goes into a BestEmulator folder, with a file named from the title Sky plus
        // .zip.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/BestEmulator/Sky.zip"));
    }

    @Test
    public void closesWithoutAGameAndOffersAttachmentOnlyWhenDisabled() {
        // Without a game under extra_data, the activity finishes at once.
        assertTrue(Robolectric.setupActivity(GameDetailActivity.class).isFinishing());
        // attachment() opens a fresh detail activity on each call, so the menu is rebuilt after
        // the flag changes: enabled hides the attachment item and disabled shows it.
        assertNull(attachment());
        AppSettings.setEnabled(false);
        assertNotNull(attachment());
    }
}
