/*
 * Wraps an inflated view tree whose root is a LinearLayout and gives direct fields for its two
 * required text views. inflate builds R.layout.linear_text_pair and hands the result to bind. bind
 * finds both children and passes them with the root to the constructor, which stores them for
 * reads through the fields and getRoot.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for a LinearLayout root with two text views. getRoot returns the LinearLayout.
 */
public final class LinearTextPairBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    private final LinearLayout rootView;

    public LinearTextPairBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. Attaching is always
        // false here and left to addView below, so with attachToParent true the parent must not be
        // null.
        View root = inflater.inflate(R.layout.linear_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextPairBinding bind(View view) {
        // viewId always holds the id being looked up, so if firstText is found but secondText is
        // not, the message below names R.id.secondText.
        int viewId = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, viewId);
        if (firstText != null) {
            viewId = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, viewId);
            if (secondText != null) {
                return new LinearTextPairBinding((LinearLayout) view, firstText, secondText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
