/*
 * Holds the views of an app bar layout so that callers can use the toolbar field directly instead
 * of searching the view tree. getRoot returns the AppBarLayout given to the constructor, which is
 * the view a caller adds to its parent.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AppBarToolbarBinding implements ViewBinding {
    public final Toolbar toolbar;
    private final AppBarLayout rootView;

    public AppBarToolbarBinding(AppBarLayout rootView, Button btnAvailable, Button btnFavorites,
                                 Button btnPast, MaterialButtonToggleGroup toggleGroup, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

}
