/*
 * Links advanced search to the user's schedule: repository is exposed as is, and addSource stores
 * a found source through ScheduleUseCase.
 */
package usecase

import app.schedule.ScheduleUseCase
import app.schedule.advancedsearch.AdvancedSearchRepository
import com.qualadex.mospolyhelper.domain.schedule.model.AdvancedSearchScheduleSource

/**
 * Advanced search: the whole schedule it searches ([repository]) and the user's schedule sources
 * a search is added to.
 */
class AdvancedSearchUseCase(val repository: AdvancedSearchRepository, private val scheduleUseCase: ScheduleUseCase) {
    /** Adds [source] to the user's schedule sources and selects it. */
    suspend fun addSource(source: AdvancedSearchScheduleSource) {
        // The two calls suspend one after the other, so the source is selected only after adding
        // it has returned, and a throwing add leaves the selection untouched.
        scheduleUseCase.addFavoriteSource(source)
        scheduleUseCase.setSelectedSource(source)
    }
}
