/*
 * Writes one schedule result into the view model's schedule state.
 */
package deadlines.bottomdialog

import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import app.util.Result

internal class PublishScheduleCoroutine(
    private val viewModel: DeadlinesBottomSheetViewModel,
    private val result: Result<Schedule>,
) {
    suspend fun publish() {
        // Whatever getOrNull yields, including null, replaces the previous schedule value.
        viewModel.schedule.value = result.getOrNull()
    }
}
