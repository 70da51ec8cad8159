/*
 * Builds a typed holder for an event form's views. bind casts the root to LinearLayout and then
 * looks up ten children one after another. Each lookup runs only if the one before it succeeded.
 * When every child is found it returns a binding that keeps a direct reference to each view;
 * otherwise it throws a NullPointerException.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.qualadex.mospolyhelper.R;

/**
 * Binding for the event form. It holds date, time, subject and description inputs, three chips
 * (high, medium, low) in a chip group, an add button and a pinned label.
 */
public final class BottomSheetDeadlineBinding implements ViewBinding {
    /**
     * All fields are final and set once by the constructor, so while the binding is reachable, so
     * are the views it references.
     */
    public final Button addButton;
    public final ChipGroup chipGroup;
    public final Chip highChip;
    public final Chip lowChip;
    public final Chip mediumChip;
    public final EditText dateInput;
    public final EditText descriptionInput;
    /**
     * subjectInput is an AutoCompleteTextView rather than a plain EditText, so it can show
     * suggestions from an adapter as text is typed.
     */
    public final AutoCompleteTextView subjectInput;
    public final EditText timeInput;
    /**
     * The lookup of R.id.imgPinned is assigned to a TextView, so a view under that ID that is not
     * a TextView or subclass throws ClassCastException inside bind.
     */
    public final TextView pinnedLabel;
    private final LinearLayout rootView;

    /**
     * The constructor is public, so callers can build a binding straight from views and skip every
     * presence check that bind makes.
     */
    public BottomSheetDeadlineBinding(LinearLayout rootView, LinearLayout container,
                             Button addButton, ChipGroup chipGroup, Chip highChip, Chip lowChip, Chip mediumChip,
                             EditText dateInput, EditText descriptionInput, AutoCompleteTextView subjectInput,
                             EditText timeInput, TextView pinnedLabel) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.chipGroup = chipGroup;
        this.highChip = highChip;
        this.lowChip = lowChip;
        this.mediumChip = mediumChip;
        this.dateInput = dateInput;
        this.descriptionInput = descriptionInput;
        this.subjectInput = subjectInput;
        this.timeInput = timeInput;
        this.pinnedLabel = pinnedLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
     * ClassCastException rather than with the missing-view error.
     */
    public static BottomSheetDeadlineBinding bind(View view) {
        LinearLayout container = (LinearLayout) view;
        // viewId is set before each lookup. On failure it holds the ID of the first child not
        // found, and the children after it are never searched.
        int viewId = R.id.btadd;
        // ViewBindings.findChildViewById searches only the views below the given root and never
        // matches the root itself, so a root carrying one of these IDs does not satisfy the
        // lookup.
        Button addButton = ViewBindings.findChildViewById(view, R.id.btadd);
        if (addButton != null) {
            viewId = R.id.chipGr;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, R.id.chipGr);
            if (chipGroup != null) {
                viewId = R.id.chipHigh;
                Chip highChip = ViewBindings.findChildViewById(view, R.id.chipHigh);
                if (highChip != null) {
                    viewId = R.id.chipLow;
                    // The chips are looked up as high, then low, then medium. For example, if both
                    // chipLow and chipMedium are absent, the message names only id/chipLow.
                    Chip lowChip = ViewBindings.findChildViewById(view, R.id.chipLow);
                    if (lowChip != null) {
                        viewId = R.id.chipMedium;
                        Chip mediumChip = ViewBindings.findChildViewById(view, R.id.chipMedium);
                        if (mediumChip != null) {
                            viewId = R.id.editDate;
                            EditText dateInput = ViewBindings.findChildViewById(view, R.id.editDate);
                            if (dateInput != null) {
                                viewId = R.id.editDescription;
                                EditText descriptionInput = ViewBindings.findChildViewById(view, R.id.editDescription);
                                if (descriptionInput != null) {
                                    viewId = R.id.editPredmet;
                                    // The subject input's layout ID is R.id.editPredmet while its
                                    // field is subjectInput, so the layout and this class must be
                                    // renamed together.
                                    AutoCompleteTextView subjectInput = ViewBindings.findChildViewById(view, R.id.editPredmet);
                                    if (subjectInput != null) {
                                        viewId = R.id.editTime;
                                        EditText timeInput = ViewBindings.findChildViewById(view, R.id.editTime);
                                        if (timeInput != null) {
                                            viewId = R.id.imgPinned;
                                            TextView pinnedLabel = ViewBindings.findChildViewById(view, R.id.imgPinned);
                                            if (pinnedLabel != null) {
                                                // The same LinearLayout is passed as both the root
                                                // and the container, so getRoot returns exactly the
                                                // view given to bind.
                                                return new BottomSheetDeadlineBinding(container, container, addButton, chipGroup, highChip, lowChip, mediumChip, dateInput, descriptionInput, subjectInput, timeInput, pinnedLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if every view is present except editTime, the message ends in id/editTime.
        // The method throws rather than returning null, so callers never get a partial binding.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
