/*
 * Shows paged teachers as two-line rows, with the name on top and the info line below. SameTeacher
 * lets the paging diff match rows by id and rebind only those whose teacher changed. Each bound
 * row gets a ClickRouter built from its own teacher as its click listener.
 */
package teachers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.LinearTextPairBinding
import com.qualadex.mospolyhelper.domain.account.teachers.model.Teacher
import ui.clicks.ClickRouter

/**
 * The found teachers, page by page, with their department; [onMessageClick] opens the dialog with a
 * tapped teacher.
 */
class TeachersAdapter : PagingDataAdapter<Teacher, TeachersAdapter.ViewHolder>(SameTeacher) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LinearTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a position whose page is not loaded yet, and binding is skipped
        // for it.
        val teacher = getItem(position) ?: return
        holder.binding.firstText.text = teacher.name
        holder.binding.secondText.text = teacher.info
        holder.binding.root.setOnClickListener(ClickRouter(teacher))
    }

    class ViewHolder(val binding: LinearTextPairBinding) : RecyclerView.ViewHolder(binding.root)

    private object SameTeacher : DiffUtil.ItemCallback<Teacher>() {
        /**
         * Two teachers with the same id count as one row even if other fields differ.
         * areContentsTheSame then decides whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: Teacher, newItem: Teacher) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Teacher, newItem: Teacher) = oldItem == newItem
    }

    companion object {
        /**
         * Kept in the companion, so one callback is shared by every TeachersAdapter; it stays null
         * until something sets it.
         */
        var onMessageClick: ((dialogKey: String, name: String) -> Unit)? = null
    }
}
