/*
 * Binds a LinearLayout of filter chips but exposes only the layout, which getRoot returns. No chip
 * or chip group is reachable as a field of this class.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public ChipFilterBinding(LinearLayout rootView, Chip chipGlazer, Chip chipMenshooter,
                              Chip chipSoldier, Chip chipLobber, Chip chipScout, Chip chipMedic, Chip chipOther,
                              ChipGroup chipGroup, ChipGroup chipGroup2, ChipGroup chipGroup3) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
