/*
 * Starts loading the schedule for a source: with no source it clears the schedule, otherwise it
 * collects the repository's schedule flow into the view model.
 */
package deadlines.bottomdialog

import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduleSetupCoroutine(
    private val source: ScheduleSource?,
    private val viewModel: DeadlinesBottomSheetViewModel,
) {
    suspend fun setUp() {
        when (source) {
            // Only this branch switches to Main here, because ScheduleCollector does its own
            // switch for each emission.
            null -> withContext(Dispatchers.Main) {
                ClearScheduleCoroutine(viewModel).clear()
            }
            else -> viewModel.repository.getSchedule(source).collect(
                ScheduleCollector(viewModel = viewModel)
            )
        }
    }
}
