/*
 * Gives typed fields for a refreshable list screen: a RecyclerView, a SwipeRefreshLayout and a
 * ProgressBar under a CoordinatorLayout root. Only bind is offered, so the caller inflates the
 * layout or already holds the root and passes it in. bind looks up each child and builds the
 * binding, whose fields are then read directly.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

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

    public static RefreshableListBinding bind(View view) {
        // Lookups run in the fixed order list, refresh layout, progress bar, and stop at the first
        // miss. viewId is updated before each lookup so the failure message names the missing id:
        // a missing progress bar reports R.id.progressBar even though the other two were found.
        int viewId = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            viewId = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, viewId);
            if (swipeRefresh != null) {
                viewId = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, viewId);
                if (progressBar != null) {
                    // The root must itself be a CoordinatorLayout; any other root type fails this
                    // cast with a ClassCastException instead of the missing-view error.
                    return new RefreshableListBinding((CoordinatorLayout) view, recyclerView, swipeRefresh, progressBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
