/*
 * Holds the applications screen state in two MutableStateFlows, each filled by collecting a
 * use-case flow: applications starts as Loading and sessionState as null.
 */
package features.account.applications

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.applications.ApplicationsUseCase
import com.qualadex.mospolyhelper.domain.account.applications.model.Application
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class ApplicationsViewModel(
    private val useCase: ApplicationsUseCase,
    private val authUseCase: AuthUseCase,
) : ViewModel(), KoinComponent {

    val applications = MutableStateFlow<Result<List<Application>?>>(Result.Loading)
    val sessionState = MutableStateFlow<Result<String>?>(null)

    suspend fun downloadInfo() {
        useCase.getApplications().collect {
            applications.value = it
        }
    }

    /**
     * The second collect starts only after the local flow completes, so cached applications show
     * first and each network emission then replaces them.
     */
    suspend fun getInfo() {
        useCase.repository.getLocalInfo().collect {
            applications.value = it
        }
        useCase.getApplications().collect {
            applications.value = it
        }
    }

    /**
     * Every emission of the refresh flow overwrites sessionState, so the last one remains.
     */
    suspend fun refresh() {
        authUseCase.refresh().collect {
            sessionState.value = it
        }
    }
}
