package app.fenvonia

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of lesson tags.
 */
class FenvoNiaAdapter {
    class FenvoNiaViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
