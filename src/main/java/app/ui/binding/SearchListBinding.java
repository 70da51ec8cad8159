package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root with a search view, a button and a RecyclerView. getRoot returns
 * the LinearLayout.
 */
public final class SearchListBinding implements ViewBinding {
    public final AppCompatButton button;
    /** The same button: on the advanced-search lists it checks or unchecks every shown row. */
    public final AppCompatButton checkAllButton;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    private final LinearLayout rootView;

    public SearchListBinding(LinearLayout rootView, AppCompatButton button, RecyclerView recyclerView,
                              SearchView searchView) {
        this.rootView = rootView;
        this.button = button;
        this.checkAllButton = button;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
