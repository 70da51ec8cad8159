package app.schedule

import app.util.Result
import kotlinx.coroutines.flow.FlowCollector

class GetAllDeadlinesContinuation : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits exactly once and then completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Emits a successful result holding no deadlines
        collector.emit(Result.Success(emptyList<Any>()))
    }
}
