package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout wrapping one AppCompatCheckBox. root is public and is also what
 * getRoot returns.
 */
public final class FrameCheckBoxBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatCheckBox checkBox;

    public FrameCheckBoxBinding(FrameLayout root,
                                 AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

}
