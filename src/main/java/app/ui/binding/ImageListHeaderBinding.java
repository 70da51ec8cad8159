/*
 * Holds an image and a title together with a recycler view in a LinearLayout, and getRoot returns
 * that layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListHeaderBinding implements ViewBinding {
    public final ImageView image;
    /**
     * No adapter or layout manager is set here, so the caller must attach both before the list
     * shows any items.
     */
    public final RecyclerView recyclerView;
    public final TextView title;
    private final LinearLayout rootView;

    public ImageListHeaderBinding(LinearLayout rootView, ImageView image, RecyclerView recyclerView,
                                   TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
