/*
 * Wraps the repository's login and refresh flows so that collectors first get Result.Loading, and
 * passes token reads straight through.
 */
package auth

import app.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class AuthUseCase(private val repository: AuthRepository) {

    suspend fun logIn(username: String, password: String): Flow<Result<String>> {
        // onStart emits Loading before the repository flow begins, so every new collector sees it
        // first.
        return repository.logIn(username, password).onStart {
            emit(Result.Loading)
        }
    }

    suspend fun refresh(): Flow<Result<String>> {
        return repository.refresh().onStart {
            emit(Result.Loading)
        }
    }

    fun getAccessToken(): String {
        return repository.getAccessToken()
    }

    fun getRefreshToken(): String {
        return repository.getRefreshToken()
    }
}
