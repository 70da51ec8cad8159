/*
 * Builds the list for ScheduleIdsFragment once, eagerly, in viewModelScope. It loads the ids, then
 * the group info, and emits one flat list where each heading resource id comes before its entries.
 * Until then the state is Loading. A failing getIds ends in Failure, while a failed group-info
 * fetch only leaves the groups without info.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.ScheduleUseCase
import app.schedule.remote.GroupInfoRemoteDataSource
import app.util.Result
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.schedule.model.AuditoriumScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.StudentScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.TeacherScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.info.GroupInfo
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** A schedule source to pick, with its group's info when it is a group in the group-info file. */
data class IdEntry(val source: ScheduleSource, val info: GroupInfo?)

/**
 * The groups, teachers and auditoriums a schedule source is picked from, each list after its
 * heading (a string resource id).
 */
class ScheduleIdsViewModel(
    private val useCase: ScheduleUseCase,
    private val groupInfo: GroupInfoRemoteDataSource
) : ViewModel() {
    /**
     * The flow emits once; SharingStarted.Eagerly starts loading when the view model is created,
     * not when the fragment first collects.
     */
    val entries: StateFlow<Result<List<Any>>> = flow {
        val ids = try {
            useCase.getIds()
        } catch (e: Exception) {
            emit(Result.Failure(e))
            // Returning after the failure means no Success follows it.
            return@flow
        }
        // A failed fetch gives getOrNull null, and orEmpty then makes info empty, so groups still
        // appear.
        val info = groupInfo.fetchGroupInfo().getOrNull()?.content.orEmpty()
        // Example: groups [a, b] and teachers [t] with no auditoriums give: groups heading, a, b,
        // teachers heading, t, auditoriums heading. Each id is passed as both constructor
        // arguments.
        emit(Result.Success(
            listOf(R.string.schedule_ids_groups) + ids.groups.map { IdEntry(StudentScheduleSource(it, it), info[it]) } +
                R.string.schedule_ids_teachers + ids.teachers.map { IdEntry(TeacherScheduleSource(it, it), null) } +
                R.string.schedule_ids_auditoriums + ids.auditoriums.map { IdEntry(AuditoriumScheduleSource(it, it), null) }
        ))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Passes straight to the use case and returns what addFavoriteSource returns.
     */
    fun addSource(source: ScheduleSource) = useCase.addFavoriteSource(source)
}
