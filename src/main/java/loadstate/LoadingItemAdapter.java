/*
 * Shows a single row for a paged list's load state, with a progress bar while loading and
 * otherwise an error text and a retry button. onCreateViewHolder inflates the item_loading layout
 * and passes the adapter's retry callback to each new holder, which attaches it to the retry
 * button through a ClickRouter. onBindViewHolder then sets each view's visibility for the current
 * state. Each holder gets its view binding from a lazy delegate keyed by a property reference, and
 * a factory function builds that binding by finding the three child views by ID.
 */
package loadstate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;

import ui.clicks.ClickRouter;

import com.qualadex.mospolyhelper.R;

import com.qualadex.mospolyhelper.databinding.ItemLoadingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.util.ViewUtils;

public final class LoadingItemAdapter extends LoadStateAdapter {

    /**
     * One callback shared by every holder this adapter creates; each holder hands it to its retry
     * button's click listener.
     */
    public final Function0<Unit> retry;

    public LoadingItemAdapter(Function0<Unit> retry) {
        this.retry = retry;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        // The cast holds because onCreateViewHolder only ever returns LoadStateViewHolder
        // instances.
        LoadStateViewHolder loadStateHolder = (LoadStateViewHolder) holder;
        if (loadState instanceof LoadState.Error) {
            ViewUtils.visible(
                loadStateHolder.errorText
            );
        }
        // The progress bar shows only while Loading, and the error text and retry button show in
        // every other state.
        loadStateHolder.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        loadStateHolder.errorText.setVisibility(!(loadState instanceof LoadState.Loading) ? View.VISIBLE : View.GONE);
        loadStateHolder.retryButton.setVisibility(!(loadState instanceof LoadState.Loading) ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        // Each new holder receives the same retry callback, so every retry button triggers the
        // same action.
        return new LoadingItemAdapter.LoadStateViewHolder(
            ViewUtils.inflateDefault(parent, R.layout.item_loading, false, 2), this.retry
        );
    }

    public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds one property reference, which getViewBinding passes to the delegate as the key for
         * the viewBinding property.
         */
        public static final KProperty[] keyProperties;
        public final TextView errorText;
        public final ProgressBar progressBar;
        public final Button retryButton;
        /**
         * Builds the ItemLoadingBinding through LoadStateBindingFactory the first time it is read.
         */
        public final ViewBindingProperty viewBindingDelegate;

        // Property metadata passed to the view binding delegate
        static {
            keyProperties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingItemAdapter.LoadStateViewHolder.class), "viewBinding", "getViewBinding()Lcom/qualadex/mospolyhelper/databinding/ItemLoadingBinding;")};
        }

        public LoadStateViewHolder(View view, Function0<Unit> retry) {
            super(view);
            // The delegate has to be assigned before the getViewBinding calls below, because each
            // of those calls reads this field.
            this.viewBindingDelegate = new LazyViewBindingProperty<>(new LoadingItemAdapter.LoadStateViewHolder.LoadStateBindingFactory());
            // The three views are stored in fields so that onBindViewHolder can use them directly
            // instead of going through the delegate on every bind.
            this.errorText = getViewBinding().tvError;
            this.progressBar = getViewBinding().progressBar;
            Button button = getViewBinding().buttonRetry;
            this.retryButton = button;
            button.setOnClickListener(new ClickRouter(retry));
        }

        public final ItemLoadingBinding getViewBinding() {
            // The delegate receives this holder, and the factory later casts that holder to reach
            // its itemView.
            return (ItemLoadingBinding)this.viewBindingDelegate.getValue(this, keyProperties[0]);
        }

        /**
         * A one-argument function, with super(1) giving its arity, that the delegate calls with
         * the holder to create the binding.
         */
        public static final class LoadStateBindingFactory extends Lambda implements Function1 {

            public LoadStateBindingFactory() {
                super(1);
            }

            @Override
            public Object invoke(Object holder) {
                // itemView must be the root LinearLayout of item_loading, because the constructor
                // call below casts it to that type.
                View itemView = ((RecyclerView.ViewHolder) holder).itemView;
                // missingId tracks the ID being looked up, so a failure names the first missing view,
                // checked in the order buttonRetry, progressBar, tv_error.
                int missingId = R.id.buttonRetry;
                Button button = ViewBindings.findChildViewById(itemView, R.id.buttonRetry);
                if (button != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(itemView, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.tv_error;
                        TextView textView = ViewBindings.findChildViewById(itemView, R.id.tv_error);
                        if (textView != null) {
                            return new ItemLoadingBinding((LinearLayout) itemView, button, progressBar, textView);
                        }
                    }
                }
                // For example, if buttonRetry is found but progressBar is not, missingId still
                // holds R.id.progressBar here, so the exception message names that resource.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
