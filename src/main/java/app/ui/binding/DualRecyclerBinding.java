/*
 * Holds two recycler views and has no separate container field.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView leftRecycler;
    public final RecyclerView rightRecycler;

    public DualRecyclerBinding(RecyclerView leftRecycler, RecyclerView rightRecycler) {
        this.leftRecycler = leftRecycler;
        this.rightRecycler = rightRecycler;
    }

    @Override
    public RecyclerView getRoot() {
        // The left recycler serves as the root, so code that attaches getRoot attaches only that
        // list.
        return leftRecycler;
    }

}
