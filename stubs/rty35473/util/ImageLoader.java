// Stand-in for the outside utility library's ImageLoader: it hands each load on to Glide.
package rty35473.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
    private final Context context;
    private final boolean diskCache;

    /** The cache name is not used: Glide keeps one disk cache for the app. */
    public ImageLoader(Context context, boolean diskCache, String cacheName) {
        this.context = context;
        this.diskCache = diskCache;
    }

    public void load(String url, ImageView view) {
        Glide.with(context).load(url)
                .diskCacheStrategy(diskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .into(view);
    }
}
