/*
 * Gives typed access to a label-and-value row. inflate creates the row from R.layout.item_info_row
 * and passes it to bind. bind looks up labelText and then valueText by id, and throws if either is
 * absent. The root view is cast to LinearLayout and fills both rootView and rowLayout.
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
 * Binding for a label-and-value row. rowLayout is a field separate from the root, although both
 * are LinearLayouts.
 */
public final class ItemInfoRowBinding implements ViewBinding {
    public final LinearLayout rowLayout;
    public final TextView labelText;
    public final TextView valueText;
    private final LinearLayout rootView;

    public ItemInfoRowBinding(LinearLayout rootView, LinearLayout rowLayout, TextView labelText,
                           TextView valueText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemInfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is added below only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInfoRowBinding bind(View view) {
        // viewId is updated before each lookup, so after a failure it still holds the id that was
        // not found.
        int viewId = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(view, viewId);
        if (labelText != null) {
            viewId = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, viewId);
            if (valueText != null) {
                return new ItemInfoRowBinding((LinearLayout) view, (LinearLayout) view, labelText, valueText);
            }
        }
        // Example: if labelText is found and valueText is absent, viewId stays at R.id.valueText,
        // and the message names that resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
