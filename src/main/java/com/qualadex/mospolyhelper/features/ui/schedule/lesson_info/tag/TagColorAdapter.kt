/*
 * Shows one swatch per TagColor entry, in enum order, and reports which position was tapped. Each
 * holder remembers its colour and whether it is selected. showSelectedState sets the ring tint and
 * scale at once when binding, while setSelectedState animates between the two states over 200 ms
 * through ImageAnimationListener. holders keeps the created holders so a caller can move the
 * selection on shown swatches without rebinding them.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.ItemTagColorBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.utils.WeakReferenceSet

/**
 * The colours a new tag can take, one swatch each; a tap passes the colour's position on.
 */
class TagColorAdapter(private val onColorClick: (Int) -> Any?) : RecyclerView.Adapter<TagColorAdapter.ColorViewHolder>() {
    /**
     * Index into TagColor.values() of the selected colour; 0 is ColorDefault.
     */
    var selectedIndex = 0

    /** The holders made so far, for marking the selected one. */
    val holders = WeakReferenceSet<ColorViewHolder>()

    /**
     * One swatch per enum entry, so positions map directly to TagColor.values() indices.
     */
    override fun getItemCount() = TagColor.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val image = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_color, parent, false) as ImageView
        // Each new holder is recorded in holders before it is returned.
        return ColorViewHolder(ItemTagColorBinding(image)).also { holders.add(it) }
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.color = TagColor.values()[position]
        holder.binding.image.backgroundTintList =
            ColorStateList.valueOf(holder.itemView.context.getColor(holder.color.backgroundColor))
        holder.showSelectedState(position == selectedIndex)
        // adapterPosition is read at tap time, so it follows moves; it is -1
        // (RecyclerView.NO_POSITION) once the holder is no longer bound.
        holder.itemView.setOnClickListener { onColorClick(holder.adapterPosition) }
    }

    class ColorViewHolder(val binding: ItemTagColorBinding) : RecyclerView.ViewHolder(binding.root) {
        var color = TagColor.ColorDefault
        private var selected = false

        /** The ring's colour and the swatch's size when [selected]. */
        private fun ring(selected: Boolean) = if (selected) itemView.context.getColor(color.textColor) else Color.TRANSPARENT
        private fun scale(selected: Boolean) = if (selected) 1f else 0.8f

        fun showSelectedState(selected: Boolean) {
            // Recording the state lets setSelectedState skip a later call that would change
            // nothing.
            this.selected = selected
            // Example: unselected swatches draw at 0.8 scale with a transparent ring, and selected
            // ones at scale 1 with a ring in the colour's text colour.
            binding.image.foregroundTintList = ColorStateList.valueOf(ring(selected))
            binding.image.scaleX = scale(selected)
            binding.image.scaleY = scale(selected)
        }

        /** Animates the swatch to its [selected] state. */
        fun setSelectedState(selected: Boolean) {
            // Already in that state: no animation starts, so repeated calls cost nothing.
            if (selected == this.selected) return
            this.selected = selected
            // Runs from the opposite state's ring colour to the new one; for example, selecting
            // goes from transparent to the text colour.
            ValueAnimator.ofObject(ArgbEvaluator(), ring(!selected), ring(selected)).apply {
                duration = 200
                addUpdateListener(ImageAnimationListener(0, this@ColorViewHolder))
                start()
            }
            // Scale runs from 0.8 to 1 when selecting and from 1 to 0.8 when deselecting,
            // alongside the ring animation of the same 200 ms.
            ValueAnimator.ofFloat(scale(!selected), scale(selected)).apply {
                duration = 200
                addUpdateListener(ImageAnimationListener(1, this@ColorViewHolder))
                start()
            }
        }
    }
}
