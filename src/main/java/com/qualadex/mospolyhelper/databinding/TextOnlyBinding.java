/*
 * Wraps a LinearLayout root that holds one required TextView. inflate builds R.layout.text_only
 * and passes it to bind, which finds the text view and constructs the binding; callers then read
 * text and getRoot.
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
 * Binding for a LinearLayout root holding one TextView, exposed as text.
 */
public final class TextOnlyBinding implements ViewBinding {
    public final TextView text;
    private final LinearLayout rootView;

    public TextOnlyBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only supplies layout params and addView attaches
        // when asked, so a null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextOnlyBinding bind(View view) {
        int viewId = R.id.text;
        TextView text = ViewBindings.findChildViewById(view, viewId);
        if (text != null) {
            return new TextOnlyBinding((LinearLayout) view, text);
        }
        // Reached only when the text view is absent under the root.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
