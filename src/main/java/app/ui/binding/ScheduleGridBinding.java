/*
 * Holds two column layouts and two labels, and has no separate root field. getRoot returns
 * leftColumn, so attaching the root attaches the left column and its contents but not rightColumn
 * unless it sits inside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScheduleGridBinding implements ViewBinding {
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public ScheduleGridBinding(LinearLayout leftColumn,
                                LinearLayout rightColumn, View cardLeft, View cardRight, View cardMiddleLeft,
                                View cardDefaultLeft, View cardMiddleRight, View cardDefaultRight,
                                View cardDefaultRight2, TextView firstLabel, TextView secondLabel) {
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return leftColumn;
    }

}
