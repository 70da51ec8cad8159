/*
 * Groups a progress bar, a recycler view and a pull-to-refresh layout under a CoordinatorLayout
 * root, which getRoot returns.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * The root here is a CoordinatorLayout, not the refresh layout, so calls such as setRefreshing
     * must go through this field rather than through getRoot.
     */
    public final SwipeRefreshLayout swipeRefresh;
    private final CoordinatorLayout rootView;

    public ProgressListBinding(CoordinatorLayout rootView, ProgressBar progressBar,
                                RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
