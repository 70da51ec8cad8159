/*
 * Converts a raw response body into the type the call expects, using a JsonFeature's serializer.
 * It acts only when the body is still a ByteReadChannel and the response's content type is one the
 * feature can handle. It then reads the whole channel and proceeds with a new container of the
 * same expected type.
 */
package json

import io.ktor.client.call.HttpClientCall
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining

internal class JsonFeatureResponseHandler(private val feature: JsonFeature) {
    suspend fun handle(pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>, container: HttpResponseContainer) {
        val expectedType = container.expectedType
        val response = container.response

        // A body already turned into another object earlier in the pipeline is left alone.
        if (response !is ByteReadChannel) return

        val responseContentType = pipeline.context.response.contentType() ?: return
        if (!feature.canHandle(responseContentType)) return

        val serializer = feature.serializer
        // readRemaining suspends until the channel ends, so the full body is buffered before
        // parsing.
        val responseBody = serializer.read(expectedType, response.readRemaining())

        pipeline.proceedWith(HttpResponseContainer(expectedType, responseBody))
    }
}
