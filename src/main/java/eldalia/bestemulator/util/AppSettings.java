/*
 * Static helpers for app preferences and game file locations. The page and game-count limits and
 * the wiki flag are kept in default SharedPreferences and written with synchronous commit. The
 * enabled flag lives only in a static field, so it starts as true each time the process starts.
 * isGameCached checks the path built by getGamePath.
 */
package eldalia.bestemulator.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;

import eldalia.bestemulator.R;
import eldalia.bestemulator.model.GameModel;

import java.io.File;

import okhttp3.y;

import rty35473.util.FileUtils;

public class AppSettings {
    //region Get/Set Last Page/Limit
    public static int getMaxPage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_last_max_page", 5);
    }

    public static void setMaxPage(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_last_max_page", value).commit();
    }

    public static int getTotalGame(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_last_total_game", 50);
    }

    public static void setTotalGame(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_last_total_game", value).commit();
    }

    /**
     * Stores 8 pages and 80 games over the current limits; the getters fall back to 5 and 50 only
     * when nothing has been stored.
     */
    public static void resetLimits(Context context, y requestClient) {
        setMaxPage(context, 8);
        setTotalGame(context, 80);
    }
    //endregion

    public static boolean isWikiShown(Context context) {
        // Any stored value other than "0", ignoring case, counts as shown; with nothing stored,
        // the default "0" gives false.
        return !"0".equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_wiki", "0"));
    }

    public static void showWiki(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_show_wiki", "1").commit();
    }

    public static void setPadIcon(AppCompatImageView icon, int count) {
        // Counts 2 to 5 pick the matching pad drawable; any other count, including 0, 1 or 6,
        // keeps the first one.
        int resId = R.drawable.ic_game_pad_72dp_1;

        if (count == 2) {
            resId = R.drawable.ic_game_pad_72dp_2;
        } else if (count == 3) {
            resId = R.drawable.ic_game_pad_72dp_3;
        } else if (count == 4) {
            resId = R.drawable.ic_game_pad_72dp_4;
        } else if (count == 5) {
            resId = R.drawable.ic_game_pad_72dp_5;
        }

        icon.setImageResource(resId);
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    private static boolean enabled = true;

    public static String getExternalDirPath(@NonNull Context context, @NonNull String name) {
        File file = context.getExternalFilesDir(name);
        return file != null ? file.getAbsolutePath() : null;
    }

    public static String getExtension(String s) {
        // Returns the suffix from the last dot onward, e.g. "rom.nes" gives ".nes"; a string with
        // no dot makes substring(-1) throw.
        return s.substring(s.lastIndexOf("."));
    }

    public static boolean isGameCached(@NonNull Context context, GameModel model) {
        String path = getGamePath(context, model, false);
        return FileUtils.fileExists(path);
    }

    public static String getGamePath(@NonNull Context context, GameModel model, boolean isTmp) {
        // For id 42 and extension ".zip", the path is the "42" external files directory followed
        // by /game.zip, or /temp.zip when isTmp is true.
        return getExternalDirPath(context, String.valueOf(model.getId())) + File.separator + (isTmp ? "temp" : "game") + getExtension(model.getExtension());
    }
}
