package com.qualadex.mospolyhelper.features.ui.schedule.advanced_search

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.schedule.advancedsearch.ScheduleCheckState
import app.ui.binding.SearchListBinding

/**
 * One list of advanced search (groups, teachers, auditoriums or subjects) to check items in.
 */
class AdvancedSearchSelectFragment : Fragment() {
    var allChecked = false
    var adapter: Adapter? = null
    lateinit var binding: SearchListBinding
    lateinit var checkAllText: String
    lateinit var uncheckAllText: String

    abstract class Adapter(val selection: ScheduleCheckState) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var shownPositions: List<Int> = emptyList()
    }
}
