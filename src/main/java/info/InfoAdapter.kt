package info

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the profile info.
 */
class InfoAdapter {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
