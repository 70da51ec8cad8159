/*
 * Builds a typed holder for the main screen's views. inflate creates the layout and passes it to
 * bind, which checks for the fragment container and then the bottom navigation. bind either
 * returns the binding or throws a NullPointerException naming the first ID it did not find.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualadex.mospolyhelper.R;

/**
 * Binding for a FrameLayout root that hosts a fragment container and a bottom navigation view.
 * getRoot returns the FrameLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    private final FrameLayout rootView;

    public ActivityMainBinding(FrameLayout rootView, FragmentContainerView fragmentContainer,
                             BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root is attached to nothing;
        // the caller must place getRoot itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        // viewId tracks the ID last tried, so the error names the fragment container when it is
        // absent, and otherwise the bottom navigation.
        int viewId = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, viewId);
        if (fragmentContainer != null) {
            viewId = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, viewId);
            if (bottomNavigation != null) {
                // The FrameLayout cast runs only after both lookups succeed, so a root of another
                // type throws ClassCastException, not the missing-view error.
                return new ActivityMainBinding((FrameLayout) view, fragmentContainer, bottomNavigation);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
