/*
 * Gives typed access to a card with a title and a value text. inflate creates it from
 * R.layout.item_two_text_card and hands it to bind. bind finds titleText and then valueText by id,
 * throws naming the first id not found, and casts the root to CardView.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for a CardView showing a title and a value text. getRoot returns the first CardView
 * argument.
 */
public final class ItemTwoTextCardBinding implements ViewBinding {
    public final TextView titleText;
    public final TextView valueText;
    private final CardView rootView;

    public ItemTwoTextCardBinding(CardView rootView, CardView container, TextView titleText,
                               TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemTwoTextCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params here but receives the view only through the addView below, so
        // with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_two_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTwoTextCardBinding bind(View view) {
        int viewId = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText != null) {
            viewId = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, viewId);
            if (valueText != null) {
                // The same view fills both CardView parameters; a root that is not a CardView
                // fails here with ClassCastException.
                return new ItemTwoTextCardBinding((CardView) view, (CardView) view, titleText, valueText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
