/*
 * Binds a pull-to-refresh layout that wraps a list, an add button and a progress bar. getRoot
 * returns rootView, while swipeRefreshLayout holds the second constructor argument. The two are
 * the same view only when one instance was passed for both.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRefreshListBinding implements ViewBinding {
    /**
     * Refresh listeners and the spinner state are set on this field. It matches the root only if
     * the constructor received the same layout twice.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final FloatingActionButton fabAdd;
    public final ProgressBar progressBar;
    private final SwipeRefreshLayout rootView;

    public FabRefreshListBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefreshLayout,
                                  RecyclerView recyclerView, TextView tvEmpty, FloatingActionButton fabAdd,
                                  ProgressBar progressBar) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.fabAdd = fabAdd;
        this.progressBar = progressBar;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

}
