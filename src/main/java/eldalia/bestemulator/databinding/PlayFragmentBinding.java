/*
 * Binds the play page: finds the play button once and, on each binding run, sets its pad icon from
 * the value stored under ICON_TYPE.
 */
package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import eldalia.bestemulator.BindingVariables;
import eldalia.bestemulator.R;
import eldalia.bestemulator.util.AppSettings;

public class PlayFragmentBinding extends BaseBinding {
    public final AppCompatImageView playButton;

    public PlayFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        playButton = root.findViewById(R.id.play_button);
    }

    @Override
    protected void executeBindings() {
        // The value must have been stored as an Integer, or the cast throws.
        AppSettings.setPadIcon(playButton, (Integer) get(BindingVariables.ICON_TYPE));
    }
}
