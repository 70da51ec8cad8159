/*
 * Nests a RecyclerOnlyBinding inside a LinearLayout root. The list is reached as
 * recyclerBinding.recyclerView, and getRoot returns the outer layout rather than the nested
 * binding's root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WrappedRecyclerBinding implements ViewBinding {
    public final RecyclerOnlyBinding recyclerBinding;
    private final LinearLayout rootView;

    public WrappedRecyclerBinding(LinearLayout rootView, RecyclerOnlyBinding recyclerBinding) {
        this.rootView = rootView;
        this.recyclerBinding = recyclerBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
