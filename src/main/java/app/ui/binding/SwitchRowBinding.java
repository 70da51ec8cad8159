/*
 * Binds a LinearLayout row holding a SwitchCompat with a title and a subtitle text, and getRoot
 * returns the row.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    /**
     * The checked state and listeners live on the switch itself, since this class keeps no state
     * beyond its view references.
     */
    public final SwitchCompat toggleSwitch;
    public final TextView titleText;
    public final TextView subtitleText;
    private final LinearLayout rootView;

    public SwitchRowBinding(LinearLayout rootView, SwitchCompat toggleSwitch, TextView titleText,
                             TextView subtitleText) {
        this.rootView = rootView;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
