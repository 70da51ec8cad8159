/*
 * Takes each schedule result from a flow and publishes it to the view model on the main
 * dispatcher.
 */
package deadlines.bottomdialog

import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import app.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ScheduleCollector(
    private val viewModel: DeadlinesBottomSheetViewModel,
) : FlowCollector<Result<Schedule>> {
    override suspend fun emit(value: Result<Schedule>) {
        // Publishing always runs on Main, whatever dispatcher the flow uses, and emit suspends
        // until that publish finishes.
        withContext(Dispatchers.Main) {
            PublishScheduleCoroutine(viewModel, value).publish()
        }
    }
}
