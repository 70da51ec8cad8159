package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView showing a title and a value text. getRoot returns the first CardView
 * argument.
 */
public final class TwoTextCardBinding implements ViewBinding {
    public final TextView titleText;
    public final TextView valueText;
    private final CardView rootView;

    public TwoTextCardBinding(CardView rootView, CardView container, TextView titleText,
                               TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

}
