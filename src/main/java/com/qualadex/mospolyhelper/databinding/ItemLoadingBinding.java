/*
 * Binds a loading row by passing its root, retry button, progress bar and error text up to
 * ButtonProgressBinding. It also keeps the button and the error text in public fields, so callers
 * reach them under this layout's names.
 */
package com.qualadex.mospolyhelper.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ButtonProgressBinding;

/**
 * Binding for item_loading: a LinearLayout root with the retry button, a ProgressBar and the error
 * text, the views of ButtonProgressBinding under the layout's ids.
 */
public final class ItemLoadingBinding extends ButtonProgressBinding {
    public final Button buttonRetry;
    public final TextView tvError;

    public ItemLoadingBinding(LinearLayout rootView, Button buttonRetry, ProgressBar progressBar,
                              TextView tvError) {
        super(rootView, buttonRetry, progressBar, tvError);
        this.buttonRetry = buttonRetry;
        this.tvError = tvError;
    }
}
