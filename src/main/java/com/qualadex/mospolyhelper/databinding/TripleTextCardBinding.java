/*
 * Wraps a CardView layout with three required TextViews. inflate builds R.layout.triple_text_card
 * and calls bind, which finds the three children in order and constructs the binding from them.
 * The fields and getRoot are then read directly.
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
 * Binding for a CardView holding three text views. getRoot returns the first constructor argument,
 * not the second CardView argument.
 */
public final class TripleTextCardBinding implements ViewBinding {
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    private final CardView rootView;

    public TripleTextCardBinding(CardView rootView, CardView container, TextView textOne,
                                  TextView textTwo, TextView textThree) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static TripleTextCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so this inflate call always returns the card itself
        // and not the parent, and bind receives the card.
        View root = inflater.inflate(R.layout.triple_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripleTextCardBinding bind(View view) {
        // viewId follows the lookup in progress, so if textOne and textTwo exist but textThree
        // does not, the message names R.id.textThree.
        int viewId = R.id.textOne;
        TextView textOne = ViewBindings.findChildViewById(view, viewId);
        if (textOne != null) {
            viewId = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(view, viewId);
            if (textTwo != null) {
                viewId = R.id.textThree;
                TextView textThree = ViewBindings.findChildViewById(view, viewId);
                if (textThree != null) {
                    // The same root view fills both CardView arguments, so it must be a CardView
                    // or the cast throws ClassCastException.
                    return new TripleTextCardBinding((CardView) view, (CardView) view, textOne, textTwo, textThree);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
