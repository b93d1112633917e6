/*
 * Binds a list of GameModel items to data-bound rows in a BaseQuickAdapter list. getItemView
 * inflates each row through DataBindingUtil and stores the binding in the root view's tag.
 * createBaseViewHolder wraps that view in an ItemViewHolder that reads the tag back, and convert
 * hands each item to bind. The AppSettings enabled flag is read on every bind and decides whether
 * the play container is shown and clickable.
 */
package eldalia.bestemulator.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import eldalia.bestemulator.BindingVariables;
import eldalia.bestemulator.R;
import eldalia.bestemulator.databinding.WikiItemBinding;
import eldalia.bestemulator.util.AppSettings;
import eldalia.bestemulator.model.GameModel;

import java.util.List;

import rty35473.util.ImageLoader;

public class WikiAdapter extends BaseQuickAdapter<GameModel, BaseViewHolder> {
    public WikiAdapter(int layoutResId, List<GameModel> data) {
        super(layoutResId, data);
    }

    protected ItemViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    protected void bind(ItemViewHolder holder, GameModel item) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BindingVariables.MODEL, item);
        // The label is one-based, so adapter position 0 shows "1. ".
        binding.setVariable(BindingVariables.POSITION, holder.getAdapterPosition() + 1 + ". ");

        // The image loader is created on the first bind and then reused by every row.
        if (iconCache == null) {
            iconCache = new ImageLoader(this.mContext, true, "iconCache");
        }

        iconCache.load(item.getIconUrl(), ((WikiItemBinding) binding).icon);
        // Pushes the model and position into the views now instead of on the next frame, so a
        // recycled row does not briefly show its previous item.
        binding.executePendingBindings();

        ((WikiItemBinding) binding).container.setVisibility(AppSettings.getEnabled() ? View.VISIBLE : View.GONE);
        if (AppSettings.getEnabled()) {
            // Clicks on the play_game child go through the adapter's child-click listener, and the
            // background shows whether the game file already exists in the app's external files
            // directory.
            holder.addOnClickListener(R.id.play_game);
            ((WikiItemBinding) binding).container.setBackgroundResource(AppSettings.isGameCached(mContext, item) ? R.drawable.wl_rectangle_selector_accent : R.drawable.wl_rectangle_selector_primary);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Keep the binding on the root view so the holder can retrieve it later
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameModel item) {
        bind((ItemViewHolder) helper, item);
    }

    private ImageLoader iconCache;

    class ItemViewHolder extends BaseViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }

        ViewDataBinding getBinding() {
            return (ViewDataBinding) getConvertView().getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

}
