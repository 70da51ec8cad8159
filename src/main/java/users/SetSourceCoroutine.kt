/*
 * As a suspend (CoroutineScope) -> Unit, an instance can go wherever a coroutine body is expected,
 * for example to launch. It ignores the scope and only forwards the source to setSelectedSource.
 */
package users

import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import kotlinx.coroutines.CoroutineScope

/**
 * Selects [source] as the schedule to show.
 */
class SetSourceCoroutine(
    private val viewModel: ScheduleUsersViewModel,
    private val source: ScheduleSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSelectedSource(source)
}
