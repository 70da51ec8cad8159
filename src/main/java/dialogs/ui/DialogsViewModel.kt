/*
 * Holds the dialog list and the session-refresh result as state flows that callers fill by
 * invoking the suspend methods. Each method collects a use-case flow to completion. A private
 * collector copies every emitted Result into the matching state flow, so observers always see the
 * latest value. getInfo fills dialogsState from the local store first and only then from load.
 */
package dialogs.ui

import androidx.lifecycle.ViewModel
import app.util.Result
import org.koin.core.component.KoinComponent
import com.qualadex.mospolyhelper.domain.account.dialogs.model.DialogModel
import auth.AuthUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import com.qualadex.mospolyhelper.domain.account.dialogs.DialogsUseCase

class DialogsViewModel(
    private val dialogsUseCase: DialogsUseCase,
    private val authUseCase: AuthUseCase,
): ViewModel(), KoinComponent {
    suspend fun refresh() {
        // Suspends until the refresh flow completes. Each status replaces sessionState.
        authUseCase.refresh().collect(RefreshStatusCollector(this@DialogsViewModel))
    }

    /**
     * Starts at Loading, so observers see a loading state before getInfo or downloadInfo has
     * delivered anything.
     */
    val dialogsState = MutableStateFlow<Result<List<DialogModel>>>(Result.Loading)

    /**
     * Stays null until refresh emits its first status, which separates never refreshed from
     * Loading.
     */
    val sessionState = MutableStateFlow<Result<String>?>(null)

    suspend fun getInfo() {
        // collect suspends until the local flow completes, so the load on the next line starts
        // only after that, and its results overwrite the local ones.
        dialogsUseCase.repository.getLocalDialogs().collect(GetInfoCollector(this@DialogsViewModel))
        dialogsUseCase.load().collect(GetInfoStateCollector(this@DialogsViewModel))
    }

    suspend fun downloadInfo() {
        // Skips the local store and shows only what load emits.
        dialogsUseCase.load().collect(DownloadInfoCollector(this@DialogsViewModel))
    }

    /**
     * GetInfoCollector, GetInfoStateCollector and DownloadInfoCollector behave alike: each value
     * replaces dialogsState, with no merging of earlier results.
     */
    private class GetInfoCollector(private val viewModel: DialogsViewModel): FlowCollector<Result<List<DialogModel>>> {
        override suspend fun emit(value: Result<List<DialogModel>>) {
            viewModel.dialogsState.value = value
        }
    }

    private class GetInfoStateCollector(private val viewModel: DialogsViewModel): FlowCollector<Result<List<DialogModel>>> {
        override suspend fun emit(value: Result<List<DialogModel>>) {
            viewModel.dialogsState.value = value
        }
    }

    private class DownloadInfoCollector(private val viewModel: DialogsViewModel): FlowCollector<Result<List<DialogModel>>> {
        override suspend fun emit(value: Result<List<DialogModel>>) {
            viewModel.dialogsState.value = value
        }
    }

    private class RefreshStatusCollector(private val viewModel: DialogsViewModel): FlowCollector<Result<String>> {
        override suspend fun emit(value: Result<String>) {
            viewModel.sessionState.value = value
        }
    }
}
