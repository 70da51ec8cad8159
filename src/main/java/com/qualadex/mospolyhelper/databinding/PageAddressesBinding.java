/*
 * Holds a page rooted in a RecyclerView for view-binding callers. getRoot returns rootView, while
 * recyclerView is whatever second view the constructor received, the same object only if the
 * caller passes one view twice.
 */
package com.qualadex.mospolyhelper.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a RecyclerView. recyclerView is stored as a field separate from the root.
 */
public final class PageAddressesBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final RecyclerView rootView;

    public PageAddressesBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

}
