package app.ui.binding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is an ImageView, which is also its root.
 */
public final class ImageOnlyBinding implements ViewBinding {
    public final ImageView image;

    public ImageOnlyBinding(ImageView image) {
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return image;
    }

}
