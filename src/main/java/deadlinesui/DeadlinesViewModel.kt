/*
 * getDeadlines must run in a coroutine. It publishes each step into deadlines, which starts as
 * Loading: first every cached result, then each download result.
 */
package deadlinesui

import androidx.lifecycle.ViewModel
import app.util.Result
import app.util.isUnauthorized
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import deadlinesstore.DeadlinesStore
import gatewaywrapper.DeadlinesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * The account's deadlines: the cached list first, then the downloaded one, which the app's
 * database then keeps for the schedule. An expired session is renewed once, and they download again.
 */
class DeadlinesViewModel(
    private val useCase: DeadlinesUseCase,
    private val store: DeadlinesStore,
    private val authUseCase: AuthUseCase
) : ViewModel() {
    val deadlines = MutableStateFlow<Result<List<Deadline>>>(Result.Loading)

    suspend fun getDeadlines() {
        useCase.getLocalDeadlines().collect { deadlines.value = it }
        download()
        // Checked after download finishes, on its last emitted result. If the renewal does not
        // succeed, the unauthorized failure stays in deadlines.
        if (deadlines.value.isUnauthorized()) {
            authUseCase.refresh().collect { if (it is Result.Success) download() }
        }
    }

    private suspend fun download() {
        useCase.getDeadlines().collect {
            // Only successes reach the store, and they are stored before being published; a
            // failure leaves the database unchanged.
            if (it is Result.Success) store.keep(it.data)
            deadlines.value = it
        }
    }
}
