/*
 * Groups a button, a progress bar and a status text with their LinearLayout container, so code
 * that drives them reads and updates all three through one object. getRoot returns that container.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The class is not final, so it can be subclassed, unlike most bindings in this package.
 */
public class ButtonProgressBinding implements ViewBinding {
    public final Button button;
    public final ProgressBar progressBar;
    public final TextView statusText;
    private final LinearLayout rootView;

    public ButtonProgressBinding(LinearLayout rootView, Button button, ProgressBar progressBar,
                                  TextView statusText) {
        this.rootView = rootView;
        this.button = button;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
