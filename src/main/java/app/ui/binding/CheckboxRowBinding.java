/*
 * Wraps one check box and the LinearLayout row that holds it. Both are set once in the
 * constructor, and getRoot returns the row so it can be attached to a parent.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckboxRowBinding implements ViewBinding {
    public final CheckBox checkBox;
    private final LinearLayout rootView;

    public CheckboxRowBinding(LinearLayout rootView, CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
