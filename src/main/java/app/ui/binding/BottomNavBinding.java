package app.ui.binding;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for a FrameLayout root that hosts a fragment container and a bottom navigation view.
 * getRoot returns the FrameLayout.
 */
public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    private final FrameLayout rootView;

    public BottomNavBinding(FrameLayout rootView, FragmentContainerView fragmentContainer,
                             BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
