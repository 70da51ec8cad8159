package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a label-and-value row. rowLayout is a field separate from the root, although both
 * are LinearLayouts.
 */
public final class InfoRowBinding implements ViewBinding {
    public final LinearLayout rowLayout;
    public final TextView labelText;
    public final TextView valueText;
    private final LinearLayout rootView;

    public InfoRowBinding(LinearLayout rootView, LinearLayout rowLayout, TextView labelText,
                           TextView valueText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
