package app.ui.binding;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CoordinatorLayout root with a RecyclerView, a SwipeRefreshLayout and a
 * ProgressBar. Each of the three is exposed as its own field, and getRoot returns the
 * CoordinatorLayout.
 */
public final class RefreshableListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progressBar;
    private final CoordinatorLayout rootView;

    public RefreshableListBinding(CoordinatorLayout rootView, RecyclerView recyclerView,
                                   SwipeRefreshLayout swipeRefresh, ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
