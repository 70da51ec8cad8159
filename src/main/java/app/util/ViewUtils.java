/*
 * Helpers for views: inflate a layout into a parent, and switch a view between visible, invisible
 * and gone. Each visibility helper rejects a null view first.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    // Bit 2 of mask means attachToRoot was left at its default, false.
    public static View inflateDefault(ViewGroup viewGroup, int layoutRes, boolean attachToRoot, int mask) {
        boolean attach;
        // Any other mask bits are ignored; without bit 2, the caller's attachToRoot is used as
        // passed.
        if ((mask & 2) != 0) {
            attach = false;
        } else {
            attach = attachToRoot;
        }
        // With attach true, inflate adds the new view to viewGroup and returns viewGroup itself.
        // With false, it returns the inflated view, sized by viewGroup's layout params but not
        // added to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, attach);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(layoutRes, this, attachToRoot)");
        return view;
    }

    public static final void gone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE frees the view's layout space, so neighbouring views move into it.
        view.setVisibility(View.GONE);
    }

    public static final void invisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // INVISIBLE hides the view but keeps its space in the layout.
        view.setVisibility(View.INVISIBLE);
    }

    public static final void visible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
}
