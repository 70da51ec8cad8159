/*
 * Holds a TextView root and a value TextView from separate arguments. The two coincide only when
 * one instance was passed for both.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextValueBinding implements ViewBinding {
    public final TextView value;
    private final TextView rootView;

    public TextValueBinding(TextView rootView, TextView value) {
        this.rootView = rootView;
        this.value = value;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

}
