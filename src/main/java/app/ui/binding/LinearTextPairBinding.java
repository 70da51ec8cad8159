package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root with two text views. getRoot returns the LinearLayout.
 */
public final class LinearTextPairBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    private final LinearLayout rootView;

    public LinearTextPairBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
