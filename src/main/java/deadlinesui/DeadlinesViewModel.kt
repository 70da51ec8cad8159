package deadlinesui

import androidx.lifecycle.ViewModel
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import deadlinesstore.DeadlinesStore
import gatewaywrapper.GatewayWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * The account's deadlines: the cached list first, then the downloaded one, which the app's
 * database then keeps for the schedule.
 */
class DeadlinesViewModel(private val useCase: GatewayWrapper, private val store: DeadlinesStore) : ViewModel() {
    val deadlines = MutableStateFlow<Result<List<Deadline>>>(Result.Loading)

    suspend fun getDeadlines() {
        useCase.getLocalDeadlines().collect { deadlines.value = it }
        useCase.getDeadlines().collect {
            if (it is Result.Success) store.keep(it.data)
            deadlines.value = it
        }
    }
}
