/*
 * Wraps a LinearLayout and exposes it only through getRoot. No child view is reachable as a field
 * of this class.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerHolderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public PagerHolderBinding(LinearLayout rootView, PagerFrameBinding pagerFrameBinding,
                               FrameLayout fragmentContainer) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
