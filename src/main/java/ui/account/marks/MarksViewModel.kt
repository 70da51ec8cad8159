/*
 * Exposes marks and session-refresh results as state flows that screens observe, filling them by
 * collecting use-case flows inside suspending calls. getInfo shows cached marks first and then
 * fetched ones, while downloadInfo only fetches.
 */
package ui.account.marks

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.marks.model.Marks
import com.qualadex.mospolyhelper.domain.account.marks.usecase.MarksUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class MarksViewModel(
    private val useCase: MarksUseCase,
    private val authUseCase: AuthUseCase,
) : ViewModel(), KoinComponent {

    val marksState: MutableStateFlow<Result<Marks>> = MutableStateFlow(Result.Loading)
    /**
     * Stays null until refresh or setSessionState assigns it.
     */
    val sessionState: MutableStateFlow<Result<String>?> = MutableStateFlow(null)

    suspend fun getInfo() {
        useCase.getLocalMarks().collect { state ->
            marksState.value = state
        }

        // Starts only after the local flow completes, so cached marks appear before the fetch
        // begins.
        useCase.getMarks().collect { state ->
            marksState.value = state
        }
    }

    suspend fun downloadInfo() {
        useCase.getMarks().collect { state ->
            marksState.value = state
        }
    }

    fun isAuthorized(): Boolean = authUseCase.getAccessToken().isNotEmpty()

    fun setSessionState(state: Result<String>?) {
        sessionState.value = state
    }

	suspend fun refresh() {
		authUseCase.refresh().collect { state ->
			sessionState.value = state
		}
    }
}
