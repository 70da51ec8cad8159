package app.httpengine

import io.ktor.client.HttpClient
import io.ktor.client.engine.CALL_COROUTINE
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.KtorCallContextElement
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

/**
 * Client engine base class
 */
interface HttpClientEngine : CoroutineScope, Closeable {
    /**
     * Engine configuration.
     */
    val config: HttpClientEngineConfig

    /**
     * Dispatcher provided for a client.
     */
    public val dispatcher: CoroutineDispatcher

    /**
     * Capabilities supported by this engine.
     */
    val supportedCapabilities: Set<HttpClientEngineCapability<*>>

    /**
     * Executes the request [data] and returns its response.
     */
    public suspend fun execute(data: HttpRequestData): HttpResponseData

    /**
     * Install client into [HttpClientEngine].
     */
    public fun install(client: HttpClient)

    /**
     * Execute request within a call context and handle its cancellation.
     */
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun executeWithinCallContext(data: HttpRequestData): HttpResponseData {
        // The call job is a child of the request's execution context, so cancelling that context
        // also cancels the call.
        val callJob = Job(data.executionContext)
        val callContext = coroutineContext + callJob + CALL_COROUTINE

        // Cancel the call when the caller's job is cancelled, and drop that link once the call completes
        val userJob = currentCoroutineContext()[Job]
        if (userJob != null) {
            // With onCancelling = true this fires as soon as the caller starts cancelling; normal
            // completion gives a null cause and leaves the call running.
            val cleanupHandler = userJob.invokeOnCompletion(onCancelling = true) { cause ->
                if (cause != null) callJob.cancel(CancellationException(cause.message))
            }
            // Disposing the handler once the call ends keeps a long-lived caller job from holding
            // every finished call.
            callJob.invokeOnCompletion { cleanupHandler.dispose() }
        }

        // The await rethrows any failure of the call to the caller.
        return async(callContext + KtorCallContextElement(callContext)) {
            ExecuteWithinCallContextCoroutine(this@HttpClientEngine, data).invokeSuspend()
        }.await()
    }
}
