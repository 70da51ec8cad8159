/*
 * Binds a searchable, selectable list. bind finds the button, the RecyclerView and the SearchView
 * in that order. It throws a NullPointerException naming the first ID it cannot find below the
 * root, and otherwise wraps the three views with the LinearLayout root.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for a LinearLayout root with a search view, a button and a RecyclerView. getRoot returns
 * the LinearLayout.
 */
public final class FragmentAdvancedSearchSelectBinding implements ViewBinding {
    public final AppCompatButton button;
    /** The same button: on the advanced-search lists it checks or unchecks every shown row. */
    public final AppCompatButton checkAllButton;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    private final LinearLayout rootView;

    /**
     * The constructor is public, so callers can build a binding directly, without the null checks
     * that bind performs.
     */
    public FragmentAdvancedSearchSelectBinding(LinearLayout rootView, AppCompatButton button, RecyclerView recyclerView,
                              SearchView searchView) {
        this.rootView = rootView;
        this.button = button;
        // Both fields get the view found under R.id.checkAllButton; there is no separate lookup
        // for button.
        this.checkAllButton = button;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAdvancedSearchSelectBinding bind(View view) {
        // Example: if only searchView is absent, viewId ends at R.id.searchView and the message
        // names id/searchView.
        int viewId = R.id.checkAllButton;
        AppCompatButton button = ViewBindings.findChildViewById(view, viewId);
        if (button != null) {
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
            if (recyclerView != null) {
                viewId = R.id.searchView;
                SearchView searchView = ViewBindings.findChildViewById(view, viewId);
                if (searchView != null) {
                    // The LinearLayout cast comes after the three lookups, so a root of the wrong
                    // type throws ClassCastException instead of the missing-view error.
                    return new FragmentAdvancedSearchSelectBinding((LinearLayout) view, button, recyclerView, searchView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
