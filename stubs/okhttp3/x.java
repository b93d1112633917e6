// Stand-in for the outside ad library's hidden ad-source lookups: it decodes and names nothing, so
// there is no ad source.
package okhttp3;

import android.content.Context;

public class x {
    public static String ʻ(Context context) {
        return null;
    }

    public static String ʼ(Context context) {
        return null;
    }
}
