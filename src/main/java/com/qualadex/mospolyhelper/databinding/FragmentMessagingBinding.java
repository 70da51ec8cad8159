/*
 * Binds a messaging screen. bind looks up five children below the root in a fixed order and throws
 * a NullPointerException naming the first ID not found. Otherwise it casts each found view by its
 * array index and passes it to the private constructor.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for fragment_messaging: the dialog's title, its messages with a progress bar, the message
 * input and the send button. getRoot returns the LinearLayout.
 */
public final class FragmentMessagingBinding implements ViewBinding {
    public final TextView title;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final EditText messageInput;
    public final Button sendButton;
    private final LinearLayout rootView;

    private FragmentMessagingBinding(LinearLayout rootView, TextView title, RecyclerView recyclerView,
                                     ProgressBar progressBar, EditText messageInput, Button sendButton) {
        this.rootView = rootView;
        this.title = title;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order; the exception names the first one missing.
     */
    public static FragmentMessagingBinding bind(View view) {
        // Example: if only progressBar is missing, the loop throws at i = 2 naming id/progressBar,
        // and messageInput and sendButton are not searched.
        int[] ids = {R.id.title, R.id.recyclerView, R.id.progressBar, R.id.messageInput, R.id.sendButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById looks only below the root, so a root that itself carries one of
            // these IDs does not satisfy the lookup.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The casts follow the order of ids, from views[0] title to views[4] sendButton;
        // reordering ids without changing these casts would throw ClassCastException or put views
        // in the wrong fields.
        return new FragmentMessagingBinding((LinearLayout) view, (TextView) views[0], (RecyclerView) views[1],
                (ProgressBar) views[2], (EditText) views[3], (Button) views[4]);
    }
}
