package app.httpengine

import exceptions.EngineClosedException
import http.RequestData
import http.ResponseData
import kotlinx.coroutines.Job

internal class ExecuteWithinCallContextCoroutine(
    private val engine: HttpClientEngine,
    private val requestData: RequestData,
) {

    suspend fun invokeSuspend(): ResponseData {
        // Refuses the request when the engine has no Job or its Job is no longer active.
        engine.coroutineContext[Job]?.isActive ?: false || throw EngineClosedException()

        return engine.execute(requestData)
    }
}
