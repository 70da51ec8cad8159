package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView holding three text views. getRoot returns the first constructor argument,
 * not the second CardView argument.
 */
public final class TripleTextCardBinding implements ViewBinding {
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    private final CardView rootView;

    public TripleTextCardBinding(CardView rootView, CardView container, TextView textOne,
                                  TextView textTwo, TextView textThree) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

}
