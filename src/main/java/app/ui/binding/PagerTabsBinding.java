/*
 * Groups a ViewPager2, a TabLayout and a progress bar under a SwipeRefreshLayout root. The tabs
 * and the pager are not linked here, so connecting page changes to tab selection is left to the
 * caller.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabsBinding implements ViewBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    /**
     * This field and the private root come from separate constructor arguments, so getRoot and
     * swipeRefresh can refer to different refresh layouts.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progressBar;
    private final SwipeRefreshLayout rootView;

    public PagerTabsBinding(SwipeRefreshLayout rootView, ViewPager2 viewPager, TabLayout tabLayout,
                             SwipeRefreshLayout swipeRefresh, ProgressBar progressBar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.swipeRefresh = swipeRefresh;
        this.progressBar = progressBar;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

}
