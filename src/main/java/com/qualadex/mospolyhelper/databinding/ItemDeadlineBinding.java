/*
 * Binds a card item. bind requires container, imageIcon and textLabel below the root, in that
 * order, and wraps them with the CardView root. The public constructor also lets a binding be
 * built directly, without those checks.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for a card item whose CardView root holds a container, an icon and a label.
 */
public final class ItemDeadlineBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView imageIcon;
    public final TextView textLabel;
    /**
     * The root is held privately; getRoot is its only accessor.
     */
    private final CardView rootView;

    /**
     * Unlike bind, the constructor makes no null checks, so any argument may be null here.
     */
    public ItemDeadlineBinding(CardView rootView, ConstraintLayout container, ImageView imageIcon, TextView textLabel) {
        this.rootView = rootView;
        this.container = container;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Looks up the three children in a fixed order. viewId always holds the ID last tried, so the
     * exception names the first child that is missing.
     */
    public static ItemDeadlineBinding bind(View view) {
        int viewId = R.id.container;
        // findChildViewById returns null when view is not a ViewGroup, so a root with no children
        // fails at this first lookup, naming id/container.
        ConstraintLayout container = ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            viewId = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(view, R.id.imageIcon);
            if (imageIcon != null) {
                viewId = R.id.textLabel;
                TextView textLabel = ViewBindings.findChildViewById(view, R.id.textLabel);
                if (textLabel != null) {
                    // The cast throws ClassCastException if the given root is not a CardView, even
                    // when all three children were found.
                    return new ItemDeadlineBinding((CardView) view, container, imageIcon, textLabel);
                }
            }
        }

        // For example, if only the icon is absent, the resource name ends in id/imageIcon and
        // textLabel is never searched.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
