package app.statements

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one statement row.
 */
class StatementAdapter {
    class StatementViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
