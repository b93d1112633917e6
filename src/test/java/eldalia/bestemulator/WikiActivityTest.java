/*
 * Robolectric tests of the wiki screen with ContentServer answering show_wiki "1". Each test opens
 * a fresh WikiActivity and waits for the pages to load, then checks the loaded rows, the look of
 * each row's play container, the click into a detail screen, or the delayed title.
 */
package eldalia.bestemulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import eldalia.bestemulator.activity.*;
import eldalia.bestemulator.adapter.WikiAdapter;
import eldalia.bestemulator.model.GameModel;
import eldalia.bestemulator.util.AppSettings;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WikiActivityTest {
    private ContentServer server;
    private WikiActivity wiki;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        server = new ContentServer("1");
        wiki = Robolectric.setupActivity(WikiActivity.class);
        ContentServer.idle();
        // The view with id wiki_fragment is used directly as the RecyclerView.
        list = wiki.findViewById(R.id.wiki_fragment);
    }

    @After
    public void stop() {
        server.stop();
        // Resets the enabled flag that playContainerFollowsTheFlagAndTheCache turns off.
        AppSettings.setEnabled(true);
    }

    private View container() throws Exception {
        // Forces every row to be bound again so changes to the flag or to files since the last
        // bind show, then idles so the layout pass runs.
        list.getAdapter().notifyDataSetChanged();
        ContentServer.idle();
        return list.getChildAt(0).findViewById(R.id.container);
    }

    @Test
    public void listsThePagesUntilOneIsMissing() {
        // Three games in all; page 2 is requested and page 3 is not, so the loop ended on page 2.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row titles carry the position prefix, so row index 2 reads "3. Block Drop".
        assertEquals("3. Block Drop", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        assertTrue(server.paths.contains("/wiki/2.json"));
        assertFalse(server.paths.contains("/wiki/3.json"));
    }

    @Test
    public void playContainerFollowsTheFlagAndTheCache() throws Exception {
        // Before the game file exists the container uses the primary selector; creating the file
        // at the game's path switches it to the accent selector, and turning the flag off hides
        // the container.
        assertEquals(R.drawable.wl_rectangle_selector_primary, shadowOf(container().getBackground()).getCreatedFromResId());
        GameModel game = ((WikiAdapter) list.getAdapter()).getItem(0);
        // createNewFile returns false if the file already exists, so the assert also checks that
        // the path was free.
        assertTrue(new File(AppSettings.getGamePath(wiki, game, false)).createNewFile());
        assertEquals(R.drawable.wl_rectangle_selector_accent, shadowOf(container().getBackground()).getCreatedFromResId());
        AppSettings.setEnabled(false);
        assertEquals(View.GONE, container().getVisibility());
    }

    @Test
    public void rowOpensItsDetail() {
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(wiki).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Star Quest", ((GameModel) detail.getSerializableExtra("extra_data")).getTitle());
    }

    @Test
    public void retitlesAfterTwoSecondsAndBackCloses() {
        AppSettings.setTotalGame(wiki, 60);
        // Advances the main looper by two seconds so the delayed retitle runs, using the total of
        // 60 set just before.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Top 60", wiki.getTitle().toString());
        wiki.onBackPressed();
        assertTrue(wiki.isFinishing());
    }
}
