/*
 * Builds a typed holder for the marks screen. bind looks up ten children, one after another, below
 * the CoordinatorLayout root. It throws at the first ID it cannot find. Otherwise it casts each
 * found view by its index into the private constructor, which keeps them in public final fields.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualadex.mospolyhelper.R;

/**
 * Binding for fragment_account_marks: the semester spinner or the search box above the refreshable
 * marks list, a progress bar and the share button. getRoot returns the CoordinatorLayout.
 */
public final class FragmentAccountMarksBinding implements ViewBinding {
    public final ImageButton buttonSearch;
    public final ImageButton buttonSearchClear;
    public final EditText editSearchMarks;
    public final FloatingActionButton fabShare;
    public final LinearLayout marksSearch;
    public final LinearLayout marksSelect;
    public final ProgressBar progressLoading;
    public final RecyclerView recyclerMarks;
    public final Spinner semestersSpinner;
    /**
     * swipeMarks is a child found by ID, not the root; the root is the CoordinatorLayout returned
     * by getRoot.
     */
    public final SwipeRefreshLayout swipeMarks;
    /**
     * Kept private, apart from the public child fields; it is reached only through getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, after every child has been
     * found.
     */
    private FragmentAccountMarksBinding(CoordinatorLayout rootView, ImageButton buttonSearch,
                                        ImageButton buttonSearchClear, EditText editSearchMarks,
                                        FloatingActionButton fabShare, LinearLayout marksSearch,
                                        LinearLayout marksSelect, ProgressBar progressLoading,
                                        RecyclerView recyclerMarks, Spinner semestersSpinner,
                                        SwipeRefreshLayout swipeMarks) {
        this.rootView = rootView;
        this.buttonSearch = buttonSearch;
        this.buttonSearchClear = buttonSearchClear;
        this.editSearchMarks = editSearchMarks;
        this.fabShare = fabShare;
        this.marksSearch = marksSearch;
        this.marksSelect = marksSelect;
        this.progressLoading = progressLoading;
        this.recyclerMarks = recyclerMarks;
        this.semestersSpinner = semestersSpinner;
        this.swipeMarks = swipeMarks;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order; the exception names the first one missing.
     */
    public static FragmentAccountMarksBinding bind(View view) {
        // The order of ids fixes both the search order and the index each view is cast from below;
        // the array has ten entries, 0 to 9.
        int[] ids = {R.id.buttonSearch, R.id.buttonSearchClear, R.id.editSearchMarks, R.id.fabShare,
                R.id.marksSearch, R.id.marksSelect, R.id.progressLoading, R.id.recyclerMarks,
                R.id.semestersSpinner, R.id.swipeMarks};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Example: with every view present except recyclerMarks, the loop throws at i = 7
            // naming id/recyclerMarks, and semestersSpinner and swipeMarks are never searched.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Each element is cast by its index, so a view of the wrong type under one of these IDs
        // throws ClassCastException here, after every lookup has succeeded.
        return new FragmentAccountMarksBinding((CoordinatorLayout) view, (ImageButton) views[0],
                (ImageButton) views[1], (EditText) views[2], (FloatingActionButton) views[3],
                (LinearLayout) views[4], (LinearLayout) views[5], (ProgressBar) views[6],
                (RecyclerView) views[7], (Spinner) views[8], (SwipeRefreshLayout) views[9]);
    }
}
