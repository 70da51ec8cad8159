/*
 * Combines the selected schedule source, the lesson tags and the deadlines into day lists for the
 * schedule pager. Each source change switches to that source's schedule flow and drops the
 * previous one. Every emission of schedule, tags or deadlines rebuilds the DayList over the
 * schedule's full date range. Both the source and the days are started eagerly, so they stay live
 * for the life of the view model whether or not anything collects them.
 */
package com.qualadex.mospolyhelper.features.ui.schedule

import android.content.SharedPreferences
import java.time.LocalDate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.GetAllDeadlinesBlock
import app.schedule.ScheduleUseCase
import app.util.Result
import com.qualadex.mospolyhelper.domain.deadline.model.Deadline
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.features.ui.schedule.model.DayList
import datefilter.DateFilter
import deadlinesstore.DeadlinesStore
import com.qualadex.mospolyhelper.features.ui.schedule.model.FeaturesSettings
import com.qualadex.mospolyhelper.features.ui.schedule.model.ScheduleOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The day pages of the selected source's schedule, with the lesson tags and the deadlines of each
 * lesson's subject, built with the schedule settings. null: no source selected.
 */
class ScheduleViewModel(private val useCase: ScheduleUseCase, store: DeadlinesStore, prefs: SharedPreferences) : ViewModel() {
    val source: StateFlow<ScheduleSource?> = useCase.getSelectedSource().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The lesson tags the day pages show on lessons. */
    val tags = MutableStateFlow<List<LessonTag>>(emptyList())

    /** The day the pager showed last, so that coming back to the schedule opens it again. */
    var shownDate: LocalDate? = null

    /**
     * Deadlines grouped by name, so a lesson's deadlines can be found by subject. A failed or
     * unexpected result gives an empty map, so a deadlines error never holds back the schedule.
     */
    private val deadlines = flow(GetAllDeadlinesBlock(store)).map { result ->
        ((result as? Result.Success<*>)?.data as? List<*>).orEmpty().filterIsInstance<Deadline>().groupBy { it.name }
    }

    /**
     * Read once, when the view model is created. The defaults hide empty lessons and ended and
     * coming lessons, and show current ones.
     */
    private val options = ScheduleOptions(
        prefs.getBoolean("ShowEmptyLessons", false),
        DateFilter(prefs.getBoolean("ShowEndedLessons", false), prefs.getBoolean("ShowCurrentLessons", true), prefs.getBoolean("ShowComingLessons", false)),
        FeaturesSettings()
    )

    /**
     * combine emits only after all three flows have emitted, so days stays null until the
     * deadlines are first read. With no source, the schedule is null, and days becomes null.
     */
    val days: StateFlow<Result<DayList>?> = combine(
        source.flatMapLatest { source -> source?.let { useCase.schedule(it) } ?: flowOf(null) }, tags, deadlines
    ) { schedule, tags, deadlines ->
        if (schedule is Result.Success) {
            // The range passed is the schedule's whole span, from dateFrom to dateTo inclusive.
            Result.Success(DayList(schedule.data, tags, deadlines, options, schedule.data.dateFrom..schedule.data.dateTo))
        } else {
            // Loading, Failure and null pass through unchanged; only the static type changes.
            schedule as Result<Nothing>?
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
