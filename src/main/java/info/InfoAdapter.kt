/*
 * Rows are replaced wholesale: assigning rows rebinds every visible holder, and each holder sets
 * its click listener once.
 */
package info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.ItemInfoRowBinding
import ui.clicks.ClickRouter

/**
 * The rows of the profile info: a label (string resource) and its value; tapping a row shows help.
 */
class InfoAdapter : RecyclerView.Adapter<InfoAdapter.ViewHolder>() {
    var rows: List<Pair<Int, String>> = emptyList()
        set(value) {
            field = value
            // Refreshes every row on each assignment, even when the list is unchanged.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemInfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // first is a string resource id, so setText(Int) resolves it to the label text.
        holder.binding.labelText.setText(rows[position].first)
        holder.binding.valueText.text = rows[position].second
    }

    override fun getItemCount() = rows.size

    class ViewHolder(val binding: ItemInfoRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Wired once per holder rather than on each bind, and given the holder rather than a
            // row.
            binding.rowLayout.setOnClickListener(ClickRouter(this))
        }
    }
}
