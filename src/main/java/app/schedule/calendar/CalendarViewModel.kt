/*
 * Exposes the schedule of whichever source is currently selected as observable state for a screen.
 * The selected source from the use case is held as a lazily started StateFlow. Each non-null
 * source is switched to the use case's schedule flow, and every result is passed through getOrNull
 * before being held in a second lazily started StateFlow. Both flows start as null and live in
 * viewModelScope.
 */
package app.schedule.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.ScheduleUseCase
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

public class CalendarViewModel(
    private val useCase: ScheduleUseCase
) : ViewModel() {
    /**
     * Collection starts with the first subscriber and then runs until viewModelScope ends. The
     * value stays null until the use case emits a source.
     */
    public val selectedSource: StateFlow<ScheduleSource?> = useCase.selectedSource().stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * flatMapLatest drops the schedule flow of a source as soon as another source is selected.
     * filterNotNull skips the initial null.
     */
    private val scheduleFlow: Flow<Result<Schedule>> = selectedSource.filterNotNull().flatMapLatest { source ->
        useCase.schedule(source)
    }

    // Unwraps each loaded result into its schedule.
    private inner class ScheduleFlow(private val flow: Flow<Result<Schedule>>) : Flow<Schedule?> {
        /**
         * Adapts a downstream collector of schedules so that it can receive results.
         */
        private inner class ScheduleFlowCollector(private val collector: FlowCollector<Schedule?>) :
            FlowCollector<Result<Schedule>> {
            override suspend fun emit(result: Result<Schedule>) = collector.emit(result.getOrNull())
        }

        /**
         * Each collect wraps the caller's collector, so every upstream result reaches it as the
         * value of getOrNull.
         */
        override suspend fun collect(collector: FlowCollector<Schedule?>) =
            flow.collect(ScheduleFlowCollector(collector))
    }

    /**
     * Subscribing here also starts selectedSource through scheduleFlow.
     */
    public val schedule: StateFlow<Schedule?> = ScheduleFlow(scheduleFlow).stateIn(viewModelScope, SharingStarted.Lazily, null)
}
