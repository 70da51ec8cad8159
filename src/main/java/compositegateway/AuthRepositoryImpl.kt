/*
 * Logs in and refreshes the session through the gateway client. Both paths run the request inside
 * keep, which parses the response as a JwtModel, stores both tokens in shared preferences and
 * emits the access token as a one-value flow. The two getters read the stored tokens back.
 */
package compositegateway

import accountgateway.AuthHerokuClient
import app.asset.SharedPreferencesDataSource
import app.util.Result
import auth.AuthRepository
import com.qualadex.mospolyhelper.domain.account.auth.model.JwtModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The session of the account screens: the access token is kept under "SessionId", where the
 * account repositories read it, and the refresh token under "RefreshToken".
 */
class AuthRepositoryImpl(
    private val gateway: AuthHerokuClient,
    private val prefDataSource: SharedPreferencesDataSource
) : AuthRepository {

    override suspend fun logIn(username: String, password: String): Flow<Result<String>> = flow {
        emit(keep { gateway.logIn(username, password) })
    }

    /**
     * The refresh token is read when the flow is collected, not when refresh is called, because
     * the flow builder runs lazily.
     */
    override suspend fun refresh(): Flow<Result<String>> = flow {
        emit(keep { gateway.refresh(getRefreshToken()) })
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    override fun getAccessToken(): String = prefDataSource.getString(SESSION_ID, "")

    override fun getRefreshToken(): String = prefDataSource.getString(REFRESH_TOKEN, "")

    /**
     * Tokens are written only after the whole response parses. A failed request or malformed JSON
     * therefore leaves the previous tokens in place and yields Result.Failure; a successful parse
     * overwrites both tokens together.
     */
    private suspend fun keep(request: suspend () -> String): Result<String> = try {
        val tokens = Json.decodeFromString<JwtModel>(request())
        prefDataSource.putString(SESSION_ID, tokens.accessToken)
        prefDataSource.putString(REFRESH_TOKEN, tokens.refreshToken)
        Result.Success(tokens.accessToken)
    } catch (e: Exception) {
        Result.Failure(e)
    }

    companion object {
        const val SESSION_ID = "SessionId"
        const val REFRESH_TOKEN = "RefreshToken"
    }
}
