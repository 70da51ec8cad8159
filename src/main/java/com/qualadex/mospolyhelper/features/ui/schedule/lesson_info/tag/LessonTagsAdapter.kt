/*
 * Binds each tag to a check box, coloured by CommonUtils.getTagColor and styled by the fragment.
 * The box is checked when the tag's lessons contain key. A toggle by the user launches a
 * LessonTagToggleCoroutine in the fragment's lifecycleScope. The stored change is expected to come
 * back through the fragment, which then replaces tags.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.contextmenu.ContextMenuBuilder
import app.support.CommonUtils
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey
import kotlinx.coroutines.launch

/**
 * The list of lesson tags, each checked when it is on the lesson of [key]: checking adds it, unchecking
 * removes it; its context menu deletes it.
 */
class LessonTagsAdapter(private val fragment: LessonTagsFragment, private val key: LessonTagKey) :
    RecyclerView.Adapter<LessonTagsAdapter.LessonTagViewHolder>() {
    /**
     * LessonTagsFragment.showTags replaces this as a whole and then calls notifyDataSetChanged.
     */
    var tags: List<LessonTag> = emptyList()

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LessonTagViewHolder(CheckBox(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, fragment)

    override fun onBindViewHolder(holder: LessonTagViewHolder, position: Int) {
        val tag = tags[position]
        val color = CommonUtils.getTagColor(tag)
        (holder.itemView as CheckBox).apply {
            // Cleared before isChecked is set, so rebinding a recycled box does not launch a
            // toggle.
            setOnCheckedChangeListener(null)
            text = fragment.styledTitle(tag.title, context.getColor(color.textColor), context.getColor(color.backgroundColor))
            isChecked = key in tag.lessons
            // checked picks adding or removing. The tag and key captured here belong to this bind,
            // not to whatever the holder shows later.
            setOnCheckedChangeListener { _, checked ->
                fragment.lifecycleScope.launch { LessonTagToggleCoroutine(fragment, tag, key, checked).toggle() }
            }
            // The context menu is built from this holder and this tag.
            setOnCreateContextMenuListener(ContextMenuBuilder(holder, tag))
        }
    }

    class LessonTagViewHolder(view: View, val fragment: LessonTagsFragment) : RecyclerView.ViewHolder(view)
}
