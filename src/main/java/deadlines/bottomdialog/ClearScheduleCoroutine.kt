/*
 * Clears the view model's schedule state by setting it to null.
 */
package deadlines.bottomdialog

internal class ClearScheduleCoroutine(
    private val viewModel: DeadlinesBottomSheetViewModel,
) {
    suspend fun clear() {
        viewModel.schedule.value = null
    }
}
