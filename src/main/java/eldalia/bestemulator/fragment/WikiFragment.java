/*
 * Shows the list of games: initViews sets up the RecyclerView and its adapter, then a background
 * thread loads pages of games as JSON and hands each page to the adapter on the main thread. A row
 * click opens the game detail screen with the game as an extra. A click on a row child asks the
 * hosting activity, which must be a PlayListener, to run its check and then select the game's
 * path.
 */
package eldalia.bestemulator.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import eldalia.bestemulator.R;
import eldalia.bestemulator.activity.GameDetailActivity;
import eldalia.bestemulator.adapter.MyDecoration;
import eldalia.bestemulator.adapter.WikiAdapter;
import eldalia.bestemulator.databinding.WikiFragmentBinding;
import eldalia.bestemulator.listener.PlayListener;
import eldalia.bestemulator.model.GameModel;
import eldalia.bestemulator.util.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.y;

import rty35473.library.core.Callback;
import rty35473.util.NetUtils;

public class WikiFragment extends BaseFragment {
    PlayListener listener;
    private WikiAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wl_frag_wiki;
    }

    @Override
    protected void initViews() {
        // The cast holds because getLayoutId returns the wiki page layout, which DataBinderMapper
        // maps to WikiFragmentBinding.
        final RecyclerView list = ((WikiFragmentBinding) getBinding()).list;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new MyDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Starts empty; pages are appended later by addData from the loader thread.
        adapter = new WikiAdapter(R.layout.wl_item_wiki, new ArrayList<GameModel>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // GameModel is Serializable, so the whole game travels in the intent under the key
                // the detail screen reads.
                startActivity(new Intent(getContext(), GameDetailActivity.class)
                        .putExtra("extra_data", adapter.getItem(position)));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The game is taken before the check runs, so the callback selects the game of the
                // row that was clicked.
                final GameModel game = adapter.getItem(position);
                listener.runAfterCheck(new Callback() {
                    @Override
                    public void onDone() {
                        // false asks getGamePath for the non-temp path; with true, RulesTest
                        // expects a temp file under the game's id.
                        listener.onPathSelected(AppSettings.getGamePath(getContext(), game, false));
                    }
                });
            }
        });
        list.setAdapter(adapter);

        // Taken on the main thread while attached, so the loader reads strings and settings from
        // the application context rather than from the fragment.
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the loader thread, before the first getMaxPage read in the loop
                // condition.
                AppSettings.resetLimits(context, new y());
                // Pages run from 1 up to getMaxPage inclusive, re-read on each pass, and stop
                // early at the first page that parses to null or an empty array, so later pages
                // are never requested.
                for (int page = 1; page <= AppSettings.getMaxPage(context); page++) {
                    // A body that is not a valid JSON array makes Gson throw JsonSyntaxException
                    // out of run, which ends the loading thread.
                    final GameModel[] games = new Gson().fromJson(
                            NetUtils.fetch(context.getString(R.string.wl_config_wiki_link, page)), GameModel[].class);
                    if (null == games || 0 == games.length) {
                        break;
                    }
                    // Adapter changes must happen on the main thread, so each page is posted to
                    // the list; posts run in order, so pages are appended in page order.
                    list.post(new Runnable() {
                        @Override
                        public void run() {
                            // Appends after the current rows and notifies only the inserted range.
                            adapter.addData(Arrays.asList(games));
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void release() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement PlayListener fails here with ClassCastException.
        listener = (PlayListener) getActivity();
    }
}
