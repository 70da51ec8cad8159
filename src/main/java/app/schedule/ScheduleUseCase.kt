/*
 * A thin layer over ScheduleRepository. Selection and schedules pass straight through, while
 * favorites are edited as whole lists that are read from the repository's StateFlow and written
 * back.
 */
package app.schedule

import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's schedule sources, the selected one, and the schedule of a source.
 */
class ScheduleUseCase(private val repository: ScheduleRepository) {
    /** The selected source (null: none). */
    fun selectedSource(): Flow<ScheduleSource?> = repository.selectedSource

    /**
     * Returns the same flow as selectedSource().
     */
    fun getSelectedSource(): Flow<ScheduleSource?> = repository.selectedSource

    suspend fun setSelectedSource(source: ScheduleSource?) = repository.setSelectedSource(source)

    fun getFavoriteSources(): StateFlow<List<ScheduleSource>> = repository.favoriteSources

    fun addFavoriteSource(source: ScheduleSource) {
        val sources = repository.favoriteSources.value
        // A source already present is not added again; a new one goes to the end of the list.
        if (source !in sources) repository.setFavoriteSources(sources + source)
    }

    /**
     * List minus removes only the first equal element, and the list is written back even if
     * nothing was removed.
     */
    fun removeFavoriteSource(source: ScheduleSource) =
        repository.setFavoriteSources(repository.favoriteSources.value - source)

    fun schedule(source: ScheduleSource): Flow<Result<Schedule>> = repository.getSchedule(source)

    suspend fun getIds() = repository.getIds()
}
