/*
 * Runs the app from first start under Robolectric with native graphics and prints what a user
 * would see: the title, the bottom items and the wiki rows. It then draws the home window into a
 * bitmap and saves it as a PNG.
 */
package eldalia.bestemulator;

import android.app.Activity;
import android.graphics.*;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start, which the README's start command runs; not in the suite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Goes through the permission flow like a first start, so nothing needs granting here.
        Activity home = HomeActivityTest.launch();
        ContentServer.idle();
        Menu items = ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).getMenu();
        // Selects the wiki item as a tap would; if the menu has no wiki item, the call does
        // nothing and the play page stays.
        items.performIdentifierAction(R.id.wl_nav_menu_wiki, 0);
        ContentServer.idle();
        System.out.println("Title: " + home.getTitle());
        for (int i = 0; i < items.size(); i++) {
            System.out.println("Bottom item: " + items.getItem(i).getTitle());
        }
        RecyclerView list = home.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows attached to the RecyclerView are its children, so rows that are not laid
            // out are not printed.
            System.out.println("Row: " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        View window = home.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either side is 0.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // PNG is lossless, so the quality argument is ignored; the relative path resolves against
        // the working directory, whose target folder must already exist.
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
        System.out.println("Saved target/home.png");
    }
}
