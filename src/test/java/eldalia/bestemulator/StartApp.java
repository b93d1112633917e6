package eldalia.bestemulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import eldalia.bestemulator.activity.HomeActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import rty35473.library.permission.PermissionActivity;

/**
 * The start: runs the app as a device would, with the content stand-in of stubs/server running.
 * Not a test of the suite; the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void start() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent asked = shadowOf(home).getNextStartedActivity();
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        String[] requested = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);
        permissions.onRequestPermissionsResult(1, requested, new int[requested.length]);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(permissions).getNextStartedActivity()).setup().get();

        BottomNavigationView bottomNav = home.findViewById(R.id.bottom_nav);
        for (int i = 0; i < 50 && bottomNav.getMenu().size() < 2; i++) {
            idle();
        }
        bottomNav.setSelectedItemId(R.id.wl_nav_menu_wiki);
        for (int i = 0; i < 20; i++) {
            idle();
        }
        System.out.println("Title: " + home.getTitle());
        for (int i = 0; i < bottomNav.getMenu().size(); i++) {
            System.out.println("Bottom item: " + bottomNav.getMenu().getItem(i).getTitle());
        }
        RecyclerView list = home.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Row: " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        View window = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
