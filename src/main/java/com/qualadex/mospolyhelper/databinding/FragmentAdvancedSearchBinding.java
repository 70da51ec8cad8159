/*
 * Binds a scrolling form. bind requires actionButton, chipGroup and scrollContainer below the
 * root, in that order, and throws a NullPointerException naming the first one absent. Only after
 * all three are found is the root cast to NestedScrollView and the binding built.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.qualadex.mospolyhelper.R;

/**
 * Binding rooted at a NestedScrollView with an action button and a chip group. The scrollView
 * field is also the view that getRoot returns.
 */
public final class FragmentAdvancedSearchBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final AppCompatButton actionButton;
    public final ChipGroup chipGroup;

    public FragmentAdvancedSearchBinding(NestedScrollView scrollView, AppCompatButton actionButton,
                                  ChipGroup chipGroup, View scrollContainer) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.chipGroup = chipGroup;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

    public static FragmentAdvancedSearchBinding bind(View view) {
        // Example: if chipGroup is missing, viewId stays at R.id.chipGroup, so the message names
        // id/chipGroup and scrollContainer is never searched.
        int viewId = R.id.actionButton;
        AppCompatButton actionButton = ViewBindings.findChildViewById(view, viewId);
        if (actionButton != null) {
            viewId = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, viewId);
            if (chipGroup != null) {
                viewId = R.id.scrollContainer;
                // bind succeeds only if scrollContainer is found among the views below the root; a
                // root that itself carries that ID does not count.
                View scrollContainer = ViewBindings.findChildViewById(view, viewId);
                if (scrollContainer != null) {
                    // The NestedScrollView cast runs last, so a root of the wrong type throws
                    // ClassCastException even after all three lookups succeed.
                    return new FragmentAdvancedSearchBinding((NestedScrollView) view, actionButton, chipGroup, scrollContainer);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
