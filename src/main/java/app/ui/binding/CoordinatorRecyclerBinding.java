/*
 * Combines a recycler view with a nested AppBarToolbarBinding inside a CoordinatorLayout. Callers
 * reach the toolbar through toolbarBinding.toolbar, and getRoot returns the coordinator rather
 * than the app bar.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final AppBarToolbarBinding toolbarBinding;
    private final CoordinatorLayout rootView;

    public CoordinatorRecyclerBinding(CoordinatorLayout rootView, RecyclerView recyclerView,
                                       AppBarToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
