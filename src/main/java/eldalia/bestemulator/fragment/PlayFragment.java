/*
 * Shows a play button. A click asks the host activity, through PlayListener, to run its check, and
 * once the callback's onDone fires, to take a selected path. The icon style binding variable comes
 * from an integer resource.
 */
package eldalia.bestemulator.fragment;

import android.content.Context;
import android.view.View;

import eldalia.bestemulator.BindingVariables;
import eldalia.bestemulator.R;
import eldalia.bestemulator.databinding.PlayFragmentBinding;
import eldalia.bestemulator.listener.PlayListener;

import rty35473.library.core.Callback;

public class PlayFragment extends BaseFragment {
    PlayListener listener;
    Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.wl_frag_play;
    }

    @Override
    protected void initViews() {
        final PlayFragmentBinding binding = (PlayFragmentBinding) getBinding();

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.runAfterCheck(new Callback() {
                    @Override
                    public void onDone() {
                        // A null path is passed, so the host has to handle null.
                        listener.onPathSelected(null);
                    }
                });
            }
        });

        binding.setVariable(BindingVariables.ICON_TYPE, getResources().getInteger(R.integer.wl_config_play_icon_type));
    }

    @Override
    protected void release() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host activity is cast at attach time, so an activity that does not implement
        // PlayListener fails here with ClassCastException instead of at the first click.
        listener = (PlayListener) getActivity();
    }
}
