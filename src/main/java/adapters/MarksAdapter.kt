/*
 * Shows one three-text card per MarkItem. The shown list changes only through setItems.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.TripleTextCardBinding
import model.MarkItem

/**
 * The marks list: subject, load type and mark of each item.
 */
class MarksAdapter : RecyclerView.Adapter<MarksAdapter.ViewHolder>() {
    /**
     * Private, so outside code can replace the list only through setItems, which always follows
     * the replacement with a notify.
     */
    private var items: List<MarkItem> = emptyList()

    fun setItems(items: List<MarkItem>) {
        this.items = items
        // notifyDataSetChanged rebinds every visible row without item animations, because no diff
        // between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TripleTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textOne.text = item.subject
        holder.binding.textTwo.text = item.loadType
        holder.binding.textThree.text = item.mark
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: TripleTextCardBinding) : RecyclerView.ViewHolder(binding.root)
}
