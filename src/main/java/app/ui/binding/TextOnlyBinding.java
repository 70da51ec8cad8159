package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root holding one TextView, exposed as text.
 */
public final class TextOnlyBinding implements ViewBinding {
    public final TextView text;
    private final LinearLayout rootView;

    public TextOnlyBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
