package com.qualadex.mospolyhelper.features.ui.account.students

import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.domain.account.students.model.Student

/**
 * The student portfolios search, page by page.
 */
class StudentsFragment : Fragment() {
    lateinit var adapter: PagingDataAdapter<Student, RecyclerView.ViewHolder>
}
