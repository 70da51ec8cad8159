/*
 * Holds a root recycler view and a second recycler field taken from separate arguments. getRoot
 * and recyclerView refer to the same list only when the constructor received one instance twice.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final RecyclerView rootView;

    public RecyclerOnlyBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

}
