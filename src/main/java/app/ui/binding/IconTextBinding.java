/*
 * Holds an icon with a title and a subtitle text inside a FrameLayout root, which getRoot returns.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    /**
     * The fields are public and final, so callers can change what the views show but cannot
     * replace a view after construction.
     */
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    private final FrameLayout rootView;

    public IconTextBinding(FrameLayout rootView, FrameLayout textContainer, ImageView icon,
                            TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
