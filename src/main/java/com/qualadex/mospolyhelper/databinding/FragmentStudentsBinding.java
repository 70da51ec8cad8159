/*
 * Binds a filterable list screen. bind walks eight IDs in array order and throws a
 * NullPointerException naming the first one not found below the root. Otherwise it passes the
 * views, each cast by its index, to the private constructor, which keeps them beside the
 * CoordinatorLayout root.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualadex.mospolyhelper.R;

/**
 * Binding for fragment_students: the search input, the three filter chip groups, the refreshable
 * portfolios list, a progress bar and the share button. getRoot returns the CoordinatorLayout.
 */
public final class FragmentStudentsBinding implements ViewBinding {
    public final EditText searchInput;
    /**
     * The three chip groups share one type, so only the order of IDs in bind keeps chipsCourses,
     * chipsForm and chipsType apart.
     */
    public final ChipGroup chipsCourses;
    public final ChipGroup chipsForm;
    public final ChipGroup chipsType;
    /**
     * swipeRefresh is a child found by ID, not the root; the root is the CoordinatorLayout.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final FloatingActionButton fabShare;
    private final CoordinatorLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, after all eight views are
     * found.
     */
    private FragmentStudentsBinding(CoordinatorLayout rootView, EditText searchInput, ChipGroup chipsCourses,
                                    ChipGroup chipsForm, ChipGroup chipsType, SwipeRefreshLayout swipeRefresh,
                                    RecyclerView recyclerView, ProgressBar progressBar,
                                    FloatingActionButton fabShare) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.chipsCourses = chipsCourses;
        this.chipsForm = chipsForm;
        this.chipsType = chipsType;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.fabShare = fabShare;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order; the exception names the first one missing.
     */
    public static FragmentStudentsBinding bind(View view) {
        // Example: if both chipsForm and fabShare are missing, the loop stops at i = 2 and names
        // only id/chipsForm.
        int[] ids = {R.id.searchInput, R.id.chipsCourses, R.id.chipsForm, R.id.chipsType, R.id.swipeRefresh,
                R.id.recyclerView, R.id.progressBar, R.id.fabShare};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The index casts must match ids. Since views 1 to 3 are all ChipGroups, swapping their
        // IDs would compile and run but bind the wrong groups.
        return new FragmentStudentsBinding((CoordinatorLayout) view, (EditText) views[0], (ChipGroup) views[1],
                (ChipGroup) views[2], (ChipGroup) views[3], (SwipeRefreshLayout) views[4],
                (RecyclerView) views[5], (ProgressBar) views[6], (FloatingActionButton) views[7]);
    }
}
