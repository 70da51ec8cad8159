/*
 * Binds paged Student items to two-line rows, with the name on the first line and course, form and
 * type formatted into the second. Items are diffed by full equality.
 */
package com.qualadex.mospolyhelper.features.ui.account.students

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.LinearTextPairBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.students.model.Student

/**
 * The found portfolios, page by page: the student's name, then course, form and type.
 */
class StudentsPagingAdapter : PagingDataAdapter<Student, StudentsPagingAdapter.ViewHolder>(SameStudent) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LinearTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null while the item at this position is a placeholder not yet loaded; the row then keeps
        // whatever it showed before.
        val student = getItem(position) ?: return
        holder.binding.firstText.text = student.name
        holder.binding.secondText.text = holder.itemView.context
            .getString(R.string.students_details, student.course, student.form, student.type)
    }

    class ViewHolder(val binding: LinearTextPairBinding) : RecyclerView.ViewHolder(binding.root)

    private object SameStudent : DiffUtil.ItemCallback<Student>() {
        /**
         * Identity and contents both use plain equality. A student whose data changes is therefore
         * diffed as one item removed and another added, not as an update.
         */
        override fun areItemsTheSame(oldItem: Student, newItem: Student) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Student, newItem: Student) = oldItem == newItem
    }
}
