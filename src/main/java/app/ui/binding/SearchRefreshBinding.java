package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CoordinatorLayout screen with a search input, a RecyclerView, a SwipeRefreshLayout
 * and a ProgressBar. getRoot returns the CoordinatorLayout, not the search container or the
 * refresh layout.
 */
public final class SearchRefreshBinding implements ViewBinding {
    public final EditText searchInput;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    private final CoordinatorLayout rootView;

    public SearchRefreshBinding(CoordinatorLayout rootView, LinearLayout searchContainer,
                                 EditText searchInput, ProgressBar progressBar, RecyclerView recyclerView,
                                 SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
