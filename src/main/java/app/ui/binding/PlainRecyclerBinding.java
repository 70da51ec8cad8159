/*
 * Pairs a recycler view with its LinearLayout parent, which getRoot returns. It matches
 * LinearRecyclerBinding in shape but is a separate type.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PlainRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;

    public PlainRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
