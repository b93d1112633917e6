/*
 * Shows one GameModel, taken from the "extra_data" intent extra, as HTML in a WebView. The page is
 * a small style block, an escaped title heading, and an escaped views-and-date line, followed by
 * the game's content. The options menu opens the comments URL or downloads the attachment. The
 * attachment item is removed whenever AppSettings.getEnabled() is true.
 */
package eldalia.bestemulator.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import eldalia.bestemulator.R;
import eldalia.bestemulator.databinding.GameDetailBinding;
import eldalia.bestemulator.model.GameModel;
import eldalia.bestemulator.util.AppSettings;

import java.io.File;

import rty35473.util.AppUtils;
import rty35473.util.NetUtils;

public class GameDetailActivity extends BaseActivity {

  /**
   * Stays null if the extra is missing, and in that case initData finishes the activity before
   * anything reads it.
   */
  private GameModel game;
  private GameDetailBinding detailBinding;

  @Override
  protected int getLayoutId() {
    return R.layout.wl_activity_game_detail;
  }

  @Override
  protected void initViews() {
    // The cast assumes the layout that BaseActivity inflated from getLayoutId produces a
    // GameDetailBinding.
    detailBinding = (GameDetailBinding) getBinding();
    setupToolbar(detailBinding.appBar.toolbar, true);
  }

  @Override
  protected void initData() {
    game = (GameModel) getIntent().getSerializableExtra("extra_data");
    // With no extra, the activity finishes and returns before any WebView setup.
    if (null == game) {
      finish();
      return;
    }
    setTitle(game.getTitle());
    detailBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // String.valueOf turns a null title into the text "null" instead of failing in htmlEncode.
    String headline = "<h2>" + TextUtils.htmlEncode(String.valueOf(game.getTitle())) + "</h2> ";
    // The formatted views string and the date are joined with one space and escaped together. Game
    // content is appended later unescaped, so its own markup renders.
    String description = "<div>" + TextUtils.htmlEncode(getString(R.string.wl_views, game.getViews()) + " " +
        game.getDate()) + "</div>";
    try {
      detailBinding.webView.getSettings().setJavaScriptEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // One directory under the external cache serves as both the database path and the app cache
    // path.
    File path = new File(getExternalCacheDir(), "webCache");
    AppUtils.makeDirs(path);
    // Both Exception and Error are caught and logged here, so a failing setDatabasePath still lets
    // the page load.
    try {
      detailBinding.webView.getSettings().setDatabasePath(path.getAbsolutePath());
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
    detailBinding.webView.getSettings().setAppCachePath(path.getAbsolutePath());
    detailBinding.webView.getSettings().setAppCacheEnabled(true);
    detailBinding.webView.setWebChromeClient(new WebChromeClient());
    // There is no base URL or history URL. The style block caps images at the view width and
    // stretches iframes to full width.
    detailBinding.webView.loadDataWithBaseURL(null,
        "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> " + headline +
            description + game.getContent(),
        "text/html; charset=UTF-8", "UTF-8", null);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.wl_game_detail_menu, menu);
    // Any exception from removing the item is silently ignored.
    if (AppSettings.getEnabled()) {
      try {
        menu.removeItem(R.id.wl_game_detail_menu_attachment);
      } catch (Exception e) {
      }
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.wl_game_detail_menu_comments) {
      AppUtils.openUrl(this, game.getCommentsUrl());
    } else if (id == R.id.wl_game_detail_menu_attachment) {
      String url = game.getAttachmentUrl();
      // The file name is the game title plus the extension AppSettings derives from the attachment
      // URL.
      NetUtils.download(this, url, getString(R.string.wl_config_post_type),
          game.getTitle() + AppSettings.getExtension(url), true);
    }
    // Handled items still return the superclass result rather than true.
    return super.onOptionsItemSelected(item);
  }
}
