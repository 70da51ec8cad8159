/*
 * Posts either credentials or a refresh token as a JSON object to the account endpoints under
 * BASE_URL. Each call returns the response body as text, leaving parsing of the token pair to the
 * caller.
 */
package accountgateway

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The sign-in client: both calls return the JSON of a token pair.
 */
class AuthHerokuClient(private val client: HttpClient) {

    suspend fun logIn(login: String, password: String): String = client.post("$BASE_URL/account/login") {
        contentType(ContentType.Application.Json)
        body = buildJsonObject {
            put("login", login)
            put("password", password)
        }
    }

    suspend fun refresh(refreshToken: String): String = client.post("$BASE_URL/account/refresh") {
        contentType(ContentType.Application.Json)
        body = buildJsonObject { put("refreshToken", refreshToken) }
    }

    companion object {
        /**
         * RemoteAddressesDataSource also builds its addresses URL from this constant, so changing
         * it moves both.
         */
        const val BASE_URL = "https://helper-api.example"
    }
}
