/*
 * Binds a CardView that holds an image, a title, a FrameLayout and a caption text, and getRoot
 * returns the card. Unlike ImageCardBinding, it has no public card field, so the card is reached
 * only through getRoot.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextFrameBinding implements ViewBinding {
    public final ImageView image;
    public final TextView title;
    public final FrameLayout frame;
    public final TextView caption;
    private final CardView rootView;

    public ImageTextFrameBinding(CardView rootView, ImageView image, CardView card, TextView title,
                                  FrameLayout frame, TextView caption) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.frame = frame;
        this.caption = caption;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

}
