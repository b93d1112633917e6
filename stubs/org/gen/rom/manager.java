// Stand-in for the outside library's activity manager: it keeps the last activity registered.
package org.gen.rom;

import android.app.Activity;

public class manager {
    public static Activity current;

    public static void register(Activity activity) {
        current = activity;
    }
}
