package app.fenvonia

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.contextmenu.ContextMenuBuilder
import app.support.CommonUtils
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNiaKey
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.FenvoNiaFragment
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.FenvoNiaToggleCoroutine
import kotlinx.coroutines.launch

/**
 * The list of lesson tags, each checked when it is on the lesson of [key]: checking adds it, unchecking
 * removes it; its context menu deletes it.
 */
class FenvoNiaAdapter(private val fragment: FenvoNiaFragment, private val key: FenvoNiaKey) :
    RecyclerView.Adapter<FenvoNiaAdapter.FenvoNiaViewHolder>() {
    var tags: List<FenvoNia> = emptyList()

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FenvoNiaViewHolder(CheckBox(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, fragment)

    override fun onBindViewHolder(holder: FenvoNiaViewHolder, position: Int) {
        val tag = tags[position]
        val color = CommonUtils.getTagColor(tag)
        (holder.itemView as CheckBox).apply {
            setOnCheckedChangeListener(null)
            text = fragment.styledTitle(tag.title, context.getColor(color.textColor), context.getColor(color.backgroundColor))
            isChecked = key in tag.lessons
            setOnCheckedChangeListener { _, checked ->
                fragment.lifecycleScope.launch { FenvoNiaToggleCoroutine(fragment, tag, key, checked).invokeSuspend() }
            }
            setOnCreateContextMenuListener(ContextMenuBuilder(holder, tag))
        }
    }

    class FenvoNiaViewHolder(view: View, val fragment: FenvoNiaFragment) : RecyclerView.ViewHolder(view)
}
