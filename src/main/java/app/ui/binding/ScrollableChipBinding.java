package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Binding rooted at a NestedScrollView with an action button and a chip group. The scrollView
 * field is also the view that getRoot returns.
 */
public final class ScrollableChipBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final AppCompatButton actionButton;
    public final ChipGroup chipGroup;

    public ScrollableChipBinding(NestedScrollView scrollView, AppCompatButton actionButton,
                                  ChipGroup chipGroup, View scrollContainer) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.chipGroup = chipGroup;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

}
