/*
 * Serves four layouts whose root types differ, with one constructor for each root type. Every
 * constructor stores its first argument in root, which getRoot returns, and fills the two public
 * Object fields from its arguments, so callers must cast them back to the types the chosen
 * constructor received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

public final class PagerFrameBinding implements ViewBinding {
    /**
     * The FrameLayout constructor stores its root here. The Toolbar, NestedScrollView and
     * ViewPager2 constructors store their second argument.
     */
    public final Object rootView;
    /**
     * The FrameLayout constructor stores its ViewPager2 here, and the other three constructors
     * store their root.
     */
    public final Object fragmentContainer;
    private final View root;

    public PagerFrameBinding(FrameLayout rootView, ViewPager2 viewPager) {
        this.root = rootView;
        this.rootView = rootView;
        this.fragmentContainer = viewPager;
    }

    public PagerFrameBinding(Toolbar rootView, Toolbar pagerToolbar) {
        this.root = rootView;
        this.fragmentContainer = rootView;
        this.rootView = pagerToolbar;
    }

    public PagerFrameBinding(NestedScrollView rootView, AppCompatButton actionButton) {
        this.root = rootView;
        this.fragmentContainer = rootView;
        this.rootView = actionButton;
    }

    public PagerFrameBinding(ViewPager2 rootView, ViewPager2 pagerView) {
        this.root = rootView;
        this.fragmentContainer = rootView;
        this.rootView = pagerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
