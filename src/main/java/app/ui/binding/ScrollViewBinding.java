/*
 * Wraps one NestedScrollView, which is both the public scrollView field and the root that getRoot
 * returns.
 */
package app.ui.binding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollViewBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public ScrollViewBinding(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

}
