/*
 * A suspend function over the favorite-source list that clears the use case's selected source once
 * no favorites remain.
 */
package app.schedule

import kotlinx.coroutines.flow.first

/**
 * Takes List<*>, so any list type works; only whether it is empty is read.
 */
class ClearSelectionBlock(private val useCase: ScheduleUseCase) : suspend (List<*>) -> Unit {
    override suspend fun invoke(favoriteSources: List<*>) {
        // Any remaining favorite leaves the selection untouched.
        if (favoriteSources.isNotEmpty()) {
            return
        }
        // With no favorite sources left, a still selected source is cleared
        val selectedSource = useCase.getSelectedSource().first()
        // Skips the write when nothing is selected.
        if (selectedSource != null) {
            useCase.setSelectedSource(null)
        }
    }
}
