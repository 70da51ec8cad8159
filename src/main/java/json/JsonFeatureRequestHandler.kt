/*
 * Prepares an outgoing request body for a JsonFeature in a client pipeline. It appends each
 * accepted content type as an Accept header. Then, only if the request has a content type the
 * feature can handle, it removes the Content-Type header and passes on either empty content or the
 * serializer's output.
 */
package json

import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.HttpRequestBuilder
import dispatch.EmptyContent
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext

internal class JsonFeatureRequestHandler(private val feature: JsonFeature) {
    suspend fun handle(pipeline: PipelineContext<Any, HttpRequestBuilder>, body: Any) {
        feature.acceptContentTypes.forEach {
            pipeline.context.headers.append(HttpHeaders.Accept, it.toString())
        }

        // The Accept headers above are kept even when this returns early and the body is left
        // unchanged.
        val requestContentType = pipeline.context.contentType() ?: return
        if (!feature.canHandle(requestContentType)) return

        pipeline.context.headers.remove(HttpHeaders.ContentType)

        val requestBody = when {
            // Unit and existing empty content are never serialized.
            body === Unit || body === EmptyContent -> EmptyContent
            else -> feature.serializer.write(body, requestContentType)
        }

        pipeline.proceedWith(requestBody)
    }
}
