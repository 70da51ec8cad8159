/*
 * Downloads the address map with one blocking OkHttp call to the addresses endpoint under
 * AuthHerokuClient.BASE_URL, then decodes the body as JSON.
 */
package app.addresses

import accountgateway.AuthHerokuClient
import app.di.network.ApiRedirect
import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The addresses on the server; a blocking call, to be made off the main thread.
 */
class RemoteAddressesDataSource {
    private val client = OkHttpClient.Builder().apply {
        // The setting api.redirect sends the request to another server.
        System.getProperty("api.redirect")?.let { addInterceptor(ApiRedirect(it)) }
    }.build()

    /** Null when the server can't be reached or answers with an error. */
    fun getAddressesFromRemoteRepository(): AddressMap? = try {
        client.newCall(Request.Builder().url("${AuthHerokuClient.BASE_URL}/account/addresses").build()).execute().use {
            // use closes the response even when decoding throws. That exception is then caught
            // below and turns into null, the same as any failed request.
            if (it.isSuccessful) it.body!!.string().decodeJson<AddressMap>() else null
        }
    } catch (e: Exception) {
        null
    }
}
