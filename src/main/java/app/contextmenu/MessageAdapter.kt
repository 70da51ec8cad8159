package app.contextmenu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messaging.MessageActionHandler

/**
 * The messages of a dialog; [actionHandler] removes a message chosen in its context menu.
 */
class MessageAdapter {
    class MessageViewHolder(view: View, @JvmField val text: TextView) : RecyclerView.ViewHolder(view)
    class BoundMessageViewHolder(view: View, @JvmField val text: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        @JvmField
        var actionHandler: MessageActionHandler? = null
    }
}
