/*
 * Holds account info and session-refresh results as state flows, filled by collecting use-case
 * flows inside suspend methods that callers run from a coroutine.
 */
package info

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.info.model.Info
import com.qualadex.mospolyhelper.domain.account.info.usecase.InfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import org.koin.core.component.KoinComponent

class InfoViewModel(private val useCase: InfoUseCase,
                    private val authUseCase: AuthUseCase) : ViewModel(), KoinComponent{

    val info = MutableStateFlow<Result<Info>>(Result.Loading)

    /**
     * Stays null until refresh is first called.
     */
    val sessionState = MutableStateFlow<Result<String>?>(null)

    /**
     * Shows cached info first and then fetched info; the fetch starts only after the cached flow
     * completes, because collect suspends until then.
     */
    suspend fun getInfo() {
        useCase.cachedInfo().collect {
            info.value = it
        }
        useCase.fetchInfo().collect {
            info.value = it
        }
    }

    suspend fun downloadInfo() {
        useCase.fetchInfo().collect {
            info.value = it
        }
    }

    suspend fun refresh() {
        authUseCase.refresh().collect {
            sessionState.value = it
        }
    }
}
