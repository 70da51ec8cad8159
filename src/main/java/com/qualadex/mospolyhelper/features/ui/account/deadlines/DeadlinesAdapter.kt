package com.qualadex.mospolyhelper.features.ui.account.deadlines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import app.util.ItemDiffCallback
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline

/**
 * The deadlines as cards: subject, date and description, a mark when pinned; a tap hands the deadline
 * to [onClick].
 */
class DeadlinesAdapter(private val onClick: (Deadline) -> Unit) : RecyclerView.Adapter<DeadlinesAdapter.Holder>() {
    var deadlines: List<Deadline> = emptyList()
        set(value) {
            val diff = DiffUtil.calculateDiff(ItemDiffCallback(field, value))
            field = value
            diff.dispatchUpdatesTo(this)
        }

    override fun getItemCount() = deadlines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CardItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_deadline, parent, false)))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val deadline = deadlines[position]
        holder.binding.textLabel.text = "${deadline.name}\n${deadline.date} ${deadline.description}"
        holder.binding.imageIcon.isVisible = deadline.pinned
        holder.binding.root.setOnClickListener { onClick(deadline) }
    }

    class Holder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
