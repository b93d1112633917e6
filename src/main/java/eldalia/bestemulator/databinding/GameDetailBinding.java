/*
 * Binds the game detail layout: the included app bar root gets its own AppBarBinding, and the web
 * view is found once in the constructor.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;

import eldalia.bestemulator.R;

public class GameDetailBinding extends BaseBinding {
    public final AppBarBinding appBar;
    public final WebView webView;

    public GameDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = new AppBarBinding(component, root.findViewById(R.id.app_bar));
        webView = root.findViewById(R.id.web_view);
    }
}
