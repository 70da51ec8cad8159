/*
 * Exposes typed fields for a searchable pull-to-refresh list screen under a CoordinatorLayout
 * root: an EditText for input, a RecyclerView, a SwipeRefreshLayout and a ProgressBar. bind checks
 * that every required child exists, then passes them to the constructor, which stores the root and
 * the four fields that callers read. There is no inflate, so the caller supplies an already
 * inflated root.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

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

    /**
     * The layout search_refresh has no toolbar, so none is passed on.
     */
    public static SearchRefreshBinding bind(View view) {
        // Five lookups run in the order container, input, progress bar, list, refresh layout, and
        // the first miss stops the chain. viewId is advanced before each lookup so the exception
        // names that id; a missing refresh layout reports R.id.swipeRefresh.
        int viewId = R.id.searchContainer;
        LinearLayout searchContainer = ViewBindings.findChildViewById(view, viewId);
        if (searchContainer != null) {
            viewId = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(view, viewId);
            if (searchInput != null) {
                viewId = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, viewId);
                if (progressBar != null) {
                    viewId = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.swipeRefresh;
                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, viewId);
                        if (swipeRefresh != null) {
                            // Casting the root requires it to be a CoordinatorLayout; another root
                            // type throws ClassCastException, not the missing-view error below.
                            return new SearchRefreshBinding((CoordinatorLayout) view, searchContainer, searchInput,
                                    progressBar, recyclerView, swipeRefresh, null);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; this
        // NullPointerException is thrown only after a lookup returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
