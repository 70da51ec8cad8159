/*
 * Holds a TextView root and a label TextView. It has the same shape as SubtitleTextBinding but is
 * a distinct type, and getRoot returns the first argument.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
    public final TextView label;
    private final TextView rootView;

    public TitleTextBinding(TextView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

}
