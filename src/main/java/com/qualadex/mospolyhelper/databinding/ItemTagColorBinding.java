/*
 * Wraps one ImageView as a view binding; image and getRoot() return the same object, so either
 * reference reaches the one view.
 */
package com.qualadex.mospolyhelper.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is an ImageView, which is also its root.
 */
public final class ItemTagColorBinding implements ViewBinding {
    public final ImageView image;

    public ItemTagColorBinding(ImageView image) {
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return image;
    }

}
