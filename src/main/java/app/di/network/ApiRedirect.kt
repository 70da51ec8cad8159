/*
 * Serves both as an OkHttp engine config block and as the interceptor that block installs.
 */
package app.di.network

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting api.redirect (a JVM system property such as http://127.0.0.1:8089): every request of
 * the client goes to that scheme, host and port, with its path and query kept.
 */
class ApiRedirect(redirect: String) : (OkHttpConfig) -> Unit, Interceptor {
    /**
     * Parsed once in the constructor; a string that is not an http or https URL throws
     * IllegalArgumentException here.
     */
    private val target = redirect.toHttpUrl()

    override fun invoke(config: OkHttpConfig) {
        config.addInterceptor(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The port is always set from target, so a scheme swap cannot leave the default port: a
        // request on 443 goes to 8089 when the target port is 8089.
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
