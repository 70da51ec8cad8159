/*
 * Binds a list item holding one checkbox. inflate creates the layout against its parent, attaches
 * it if asked, and then calls bind. bind checks for the checkbox and either returns the binding or
 * throws naming the missing ID.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for a FrameLayout wrapping one AppCompatCheckBox. root is public and is also what
 * getRoot returns.
 */
public final class ItemCheckBoxBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatCheckBox checkBox;

    public ItemCheckBoxBinding(FrameLayout root,
                                 AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params, while false makes inflate return the item
        // root rather than parent. With attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.item_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckBoxBinding bind(View view) {
        int viewId = R.id.checkBox;
        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, viewId);
        if (checkBox != null) {
            // The FrameLayout cast follows the lookup, so a root of another type throws
            // ClassCastException.
            return new ItemCheckBoxBinding((FrameLayout) view, checkBox);
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
