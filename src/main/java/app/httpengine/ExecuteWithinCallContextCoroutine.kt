/*
 * Runs one request on the engine, but only while the engine's coroutine Job is active; otherwise
 * it fails before any request is sent.
 */
package app.httpengine

import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import kotlinx.coroutines.Job

internal class ExecuteWithinCallContextCoroutine(
    private val engine: HttpClientEngine,
    private val requestData: HttpRequestData,
) {

    suspend fun invokeSuspend(): HttpResponseData {
        // A missing Job counts as inactive, so the call throws ClientEngineClosedException and
        // never reaches execute.
        engine.coroutineContext[Job]?.isActive ?: false || throw ClientEngineClosedException()

        return engine.execute(requestData)
    }
}
