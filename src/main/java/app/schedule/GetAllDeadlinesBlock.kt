/*
 * A flow builder block that reads every deadline from the store and emits them to the collector as
 * one successful result.
 */
package app.schedule

import app.util.Result
import deadlinesstore.DeadlinesStore
import kotlinx.coroutines.flow.FlowCollector

class GetAllDeadlinesBlock(private val store: DeadlinesStore) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits exactly once and then completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Emits a successful result holding the deadlines kept in the app's database
        collector.emit(Result.Success(store.getAll()))
    }
}
