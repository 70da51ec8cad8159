/*
 * Exposes the user's schedule sources and the selected one as state flows from ScheduleUseCase,
 * and forwards selection and removal back to it. For as long as the view model lives, every new
 * list of sources goes to the one ClearSelectionBlock built in init.
 */
package users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.ClearSelectionBlock
import app.schedule.ScheduleUseCase
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The user's schedule sources and the selected one; the selection is cleared once no source is
 * left.
 */
class ScheduleUsersViewModel(private val useCase: ScheduleUseCase) : ViewModel() {
    val sources: StateFlow<List<ScheduleSource>> = useCase.getFavoriteSources()
    val selectedSource: StateFlow<ScheduleSource?> =
        useCase.getSelectedSource().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * init has to stay below the property initializers, because Kotlin runs them in order and
     * sources would still be null when collect starts.
     */
    init {
        val clearSelection = ClearSelectionBlock(useCase)
        // The collection lasts as long as viewModelScope and ends when the view model is cleared.
        viewModelScope.launch { sources.collect { clearSelection(it) } }
    }

    /**
     * This suspends, so it is called from a coroutine, such as SetSourceCoroutine.
     */
    suspend fun setSelectedSource(source: ScheduleSource) = useCase.setSelectedSource(source)

    fun removeSource(source: ScheduleSource) = useCase.removeFavoriteSource(source)
}
