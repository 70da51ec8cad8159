/*
 * Binds a RelativeLayout root to a pull-to-refresh layout, a TabLayout and a ViewPager2. getRoot
 * returns the RelativeLayout, and the three children are reached through the public fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * The class is not final, so it can be subclassed.
 */
public class RefreshPagerBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private final RelativeLayout rootView;

    public RefreshPagerBinding(RelativeLayout rootView, SwipeRefreshLayout swipeRefresh,
                                FrameLayout pagerContainer, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
