/*
 * Sign-in and refresh are suspending and report through flows of Result with a String payload,
 * while the token getters are plain calls.
 */
package auth

import app.util.Result
import kotlinx.coroutines.flow.Flow

/**
 * The account session: signs in, refreshes the session and hands out the stored tokens.
 */
interface AuthRepository {
    suspend fun logIn(username: String, password: String): Flow<Result<String>>
    suspend fun refresh(): Flow<Result<String>>
    fun getAccessToken(): String
    fun getRefreshToken(): String
}
