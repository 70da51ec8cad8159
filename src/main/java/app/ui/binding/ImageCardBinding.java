/*
 * Binds a card with an image, an inner frame and a caption. getRoot returns the card passed first,
 * while the public card field holds the CardView passed third, so the two can refer to different
 * cards.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final ImageView image;
    public final CardView card;
    public final FrameLayout frame;
    public final TextView caption;
    private final CardView rootView;

    public ImageCardBinding(CardView rootView, ImageView image, CardView card, FrameLayout frame,
                             TextView caption) {
        this.rootView = rootView;
        this.image = image;
        this.card = card;
        this.frame = frame;
        this.caption = caption;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

}
