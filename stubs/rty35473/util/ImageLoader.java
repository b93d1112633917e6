// Stand-in for the outside utility library's ImageLoader: it hands each load on to Glide, whose
// own cache stands in for the named one.
package rty35473.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context, boolean useCache, String cacheName) {
        this.context = context;
    }

    public void load(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
