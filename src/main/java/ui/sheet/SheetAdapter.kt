/*
 * Binds deadlines to cards and animates a card while it is pressed. Assigning deadlines diffs the
 * old list against the new one with ItemDiffCallback, so only changed rows are updated. Binding
 * puts the subject on one line and the date and description on the next, for example "Programming
 * Basics\n2031-03-03 Lab report". Each SheetHolder owns three animators that run forward on touch
 * down and back on release.
 */
package ui.sheet

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.ItemDeadlineBinding
import app.util.ItemDiffCallback
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline

/**
 * The deadlines as cards: subject, date and description, a mark when pinned; a tap hands the deadline
 * to [onClick], which opens it in the deadline sheet. A pressed card tints, shrinks a little and rises.
 */
class SheetAdapter(private val onClick: (Deadline) -> Unit) : RecyclerView.Adapter<SheetAdapter.SheetHolder>() {
    var deadlines: List<Deadline> = emptyList()
        set(value) {
            // The diff has to be computed while field still holds the old list. field must then
            // hold the new list before dispatchUpdatesTo, because the adapter's callbacks read
            // deadlines for counts and binds.
            val diff = DiffUtil.calculateDiff(ItemDiffCallback(field, value))
            field = value
            diff.dispatchUpdatesTo(this)
        }

    override fun getItemCount() = deadlines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SheetHolder(ItemDeadlineBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_deadline, parent, false)))

    override fun onBindViewHolder(holder: SheetHolder, position: Int) {
        val deadline = deadlines[position]
        holder.binding.textLabel.text = "${deadline.name}\n${deadline.date} ${deadline.description}"
        // isVisible is set both ways, so a reused card that once showed a pinned deadline hides
        // the icon again.
        holder.binding.imageIcon.isVisible = deadline.pinned
        // The listener captures this position's deadline, and a later rebind replaces it with the
        // new one.
        holder.binding.root.setOnClickListener { onClick(deadline) }
    }

    class SheetHolder(val binding: ItemDeadlineBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and reused for every deadline that holder shows. The color goes
         * from card to card_pressed, the first float from 1 to 0.97 and the second from 0 to 8.
         * Each animator has its own SheetAnimationListener, given the holder and an index 0, 1 or
         * 2.
         */
        private val pressAnimators = listOf(
            ValueAnimator.ofArgb(
                ContextCompat.getColor(binding.root.context, R.color.card),
                ContextCompat.getColor(binding.root.context, R.color.card_pressed)
            ).apply { addUpdateListener(SheetAnimationListener(this@SheetHolder, 0)) },
            ValueAnimator.ofFloat(1f, 0.97f).apply { addUpdateListener(SheetAnimationListener(this@SheetHolder, 1)) },
            ValueAnimator.ofFloat(0f, 8f).apply { addUpdateListener(SheetAnimationListener(this@SheetHolder, 2)) }
        )

        init {
            binding.root.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> pressAnimators.forEach { it.start() }
                    // reverse runs a running animator back from its current value, so a tap lifted
                    // before the press animation ends still returns the card to rest.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressAnimators.forEach { it.reverse() }
                }
                // Returning false lets the view go on handling the touch, so the click listener
                // set in onBindViewHolder still fires.
                false
            }
        }
    }
}
