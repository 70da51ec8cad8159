/*
 * Gathers a floating action button, a progress bar, a recycler view and an empty-state text inside
 * a CoordinatorLayout, so screen code reaches all four through one object. getRoot returns the
 * coordinator.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabProgressListBinding implements ViewBinding {
    public final FloatingActionButton fab;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * This class sets no visibility, so the caller decides whether this text or the recycler view
     * is shown.
     */
    public final TextView emptyText;
    private final CoordinatorLayout rootView;

    public FabProgressListBinding(CoordinatorLayout rootView, FloatingActionButton fab,
                                   ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        this.rootView = rootView;
        this.fab = fab;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
