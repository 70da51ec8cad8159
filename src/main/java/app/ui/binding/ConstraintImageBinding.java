/*
 * Holds a ConstraintLayout with an image, a title and a subtitle. Unlike the bindings that keep
 * their root private, this one makes root public, and getRoot returns the same field, so both give
 * the same view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    public ConstraintImageBinding(ConstraintLayout root,
                                   ImageView image, TextView title, TextView subtitle) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
