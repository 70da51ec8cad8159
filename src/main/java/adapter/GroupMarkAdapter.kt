/*
 * Shows one two-text card per grade-sheet mark. Assigning items is what rebinds the whole list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.ItemTwoTextCardBinding
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark

/**
 * The marks of a grade sheet: the student's name and mark.
 */
class GroupMarkAdapter : RecyclerView.Adapter<GroupMarkAdapter.MarkViewHolder>() {
    /**
     * Only assigning a new list runs this setter. Changing the contents of a list that is already
     * assigned does not, and the rows stay as they were.
     */
    var items: List<GradeSheetMark> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MarkViewHolder(ItemTwoTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * RecyclerView passes a position below getItemCount, which is items.size, so the index here
     * stays in range.
     */
    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
        holder.binding.titleText.text = items[position].name
        holder.binding.valueText.text = items[position].mark
    }

    override fun getItemCount() = items.size

    class MarkViewHolder(val binding: ItemTwoTextCardBinding) : RecyclerView.ViewHolder(binding.root)
}
