/*
 * Binds a CardView that holds two chips and two text views, and exposes each chip next to a text
 * view so callers can update them as pairs. getRoot returns the outer card.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipPairBinding implements ViewBinding {
    /**
     * firstChip goes with firstText and secondChip with secondText, each set from the matching
     * constructor argument, so the order of the arguments decides which pair is which.
     */
    public final Chip firstChip;
    public final Chip secondChip;
    public final TextView firstText;
    public final TextView secondText;
    private final CardView rootView;

    public ChipPairBinding(CardView rootView, CardView container, ChipGroup chipGroup,
                            Chip firstChip, Chip secondChip, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

}
