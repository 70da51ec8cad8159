/*
 * A one-argument function object. invoke receives a view holder, rejects null with Kotlin's
 * null-parameter exception, and wraps the holder's itemView in a PageAddressesBinding.
 */
package addresses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.mospolyhelper.databinding.PageAddressesBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/** Builds the page binding from a view holder whose root view is the page's RecyclerView. */
public final class PageAddressesBindingFactory extends Lambda implements Function1 {
    public PageAddressesBindingFactory() {
        // The 1 passed to Lambda is the function's arity, matching the single argument of
        // Function1.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument arrives as Object, so a value of another type fails here with
        // ClassCastException. A null passes this cast and is stopped by the check below.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) o;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View rootView = viewHolder.itemView;
        Objects.requireNonNull(rootView, "rootView");
        // This cast throws ClassCastException unless the page layout's root is a RecyclerView,
        // which then serves as both the binding root and the list.
        RecyclerView view = (RecyclerView) rootView;
        return new PageAddressesBinding(view, view);
    }
}
