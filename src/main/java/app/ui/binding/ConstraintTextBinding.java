/*
 * Pairs two text views with their ConstraintLayout parent. The fields are final and set in the
 * constructor, and getRoot returns the layout so a caller can add it to a view hierarchy.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    private final ConstraintLayout rootView;

    public ConstraintTextBinding(ConstraintLayout rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
