/*
 * Binds each Message into a three-text card, choosing one of two view-holder types by isOwn. Own
 * messages get a 48 dp start margin, set once when the holder is created, so a holder never
 * switches between the two looks. Each bind fills in author and date, the message text and the
 * attachment names, and registers a fresh context-menu listener.
 */
package app.contextmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.messaging.MessageActionHandler
import com.qualadex.mospolyhelper.databinding.TripleTextCardBinding
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message

/**
 * The messages of a dialog: the other side's in [MessageViewHolder], the user's own, indented, in
 * [BoundMessageViewHolder]. A long press offers delete and copy; [actionHandler] removes a message
 * chosen in that menu.
 */
class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Message> = emptyList()

    fun setItems(items: List<Message>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * RecyclerView keeps a separate recycling pool per view type, so an OWN holder with its margin
     * is only reused for own messages.
     */
    override fun getItemViewType(position: Int) = if (items[position].isOwn) OWN else OTHER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TripleTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The margin below is 48 dp scaled by screen density, with toInt dropping any fraction. At
        // density 2.0 it is 96 pixels, and at 1.5 it is 72.
        if (viewType == OTHER) return MessageViewHolder(binding)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
            (48 * parent.resources.displayMetrics.density).toInt()
        return BoundMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = items[position]
        val binding = when (holder) {
            is MessageViewHolder -> holder.binding.also {
                // The listener is set on every bind because holders are reused. It must capture
                // the message at this position, not the one the holder showed before.
                it.root.setOnCreateContextMenuListener(ContextMenuBuilder(holder, message))
            }
            else -> (holder as BoundMessageViewHolder).binding.also {
                it.root.setOnCreateContextMenuListener(ContextMenuBuilder(holder, message))
            }
        }
        binding.textOne.text = "${message.author}, ${message.date}"
        binding.textTwo.text = message.message
        binding.textThree.text = message.attachments.joinToString("\n") { it.name }
        binding.textThree.visibility = if (message.attachments.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = items.size

    class MessageViewHolder(val binding: TripleTextCardBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val text = binding.textTwo
    }

    class BoundMessageViewHolder(val binding: TripleTextCardBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val text = binding.textTwo
    }

    companion object {
        private const val OTHER = 0
        private const val OWN = 1

        /**
         * Lives in the companion, so every adapter instance shares it. It stays null until
         * something assigns it.
         */
        @JvmField
        var actionHandler: MessageActionHandler? = null
    }
}
