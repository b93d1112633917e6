/*
 * Robolectric checks in which each rule is stated as inputs and expected results, read from the
 * same resources and attributes the app uses.
 */
package eldalia.bestemulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;

import com.google.gson.Gson;

import eldalia.bestemulator.adapter.MyDecoration;
import eldalia.bestemulator.model.GameModel;
import eldalia.bestemulator.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The rules the screens rest on: AppSettings' choices and MyDecoration's spacing. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void padIconFallsBackToTheFirst() {
        AppCompatImageView icon = new AppCompatImageView(context);
        // 0 and 6 fall back to the first drawable while 5 keeps its own, so values on both sides
        // of the range are probed.
        int[][] cases = {{0, R.drawable.ic_game_pad_72dp_1}, {5, R.drawable.ic_game_pad_72dp_5},
                {6, R.drawable.ic_game_pad_72dp_1}};
        for (int[] c : cases) {
            AppSettings.setPadIcon(icon, c[0]);
            assertEquals(c[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tempPathTakesTheExtensionFromTheLastDot() {
        // Only id and extension are set; the expected path is the external files folder named by
        // the id, 7, plus temp and the part after the last dot, so "x.v1.gba" gives "/temp.gba".
        GameModel game = new Gson().fromJson("{'id': 7, 'extension': 'x.v1.gba'}", GameModel.class);
        assertEquals(context.getExternalFilesDir("7") + "/temp.gba", AppSettings.getGamePath(context, game, true));
    }

    @Test
    public void decorationReservesTheDividerBelowAndRefusesOtherOrientations() {
        // Reads the divider from the same attributes MyDecoration uses, so the expected height
        // follows whatever drawable the theme supplies.
        Drawable divider = context.obtainStyledAttributes(MyDecoration.ATTRS).getDrawable(0);
        // 1 is LinearLayoutManager.VERTICAL.
        MyDecoration decoration = new MyDecoration(context, 1);
        Rect offsets = new Rect();
        // View, parent and state are passed as null, so the offsets here depend on none of them.
        decoration.getItemOffsets(offsets, null, null, null);
        // A vertical list gets only a bottom offset, equal to the divider's intrinsic height.
        assertEquals(new Rect(0, 0, 0, divider.getIntrinsicHeight()), offsets);
        try {
            // 2 is neither HORIZONTAL (0) nor VERTICAL (1), so setOrientation must throw.
            decoration.setOrientation(2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
