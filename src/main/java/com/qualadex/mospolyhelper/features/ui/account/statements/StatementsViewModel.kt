/*
 * Loads the statements into a state flow, one job at a time. load(null) runs at creation: it emits
 * the locally stored copy first and then the fetched one. A named semester skips the local step.
 * If the fetched result is unauthorized, the session is refreshed, and after a successful refresh
 * the same semester is fetched again.
 */
package com.qualadex.mospolyhelper.features.ui.account.statements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.Result
import app.util.isUnauthorized
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.statements.model.Statements
import com.qualadex.mospolyhelper.domain.account.statements.repository.StatementsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The statements shown: the current semester's (the cached copy first), or the semester picked. An
 * expired session is renewed once, and the statements load again.
 */
class StatementsViewModel(private val repository: StatementsRepository, private val authUseCase: AuthUseCase) : ViewModel() {
    val statements = MutableStateFlow<Result<Statements>>(Result.Loading)
    /**
     * The running load and the semester it was started for. Together they let load() ignore a
     * repeated request.
     */
    private var loading: Job? = null
    private var loadingSemester: String? = null

    init {
        load(null)
    }

    fun load(semester: String?) {
        // A semester picked while another still loads replaces it; the same one picked again (the
        // spinner may report a pick twice) lets its load, and any session renewal in it, go on.
        if (semester == loadingSemester && loading?.isActive == true) return
        loading?.cancel()
        loadingSemester = semester
        loading = viewModelScope.launch {
            // Reset before anything else, so collectors drop the previous semester's data while
            // the new one loads.
            statements.value = Result.Loading
            if (semester == null) repository.getLocalInfo().collect { statements.value = it }
            repository.getInfo(semester).collect { statements.value = it }
            // Checked once, after the first fetch completes. A result that is still unauthorized
            // after the refresh is left in place.
            if (statements.value.isUnauthorized()) {
                authUseCase.refresh().collect {
                    if (it is Result.Success) repository.getInfo(semester).collect { statements.value = it }
                }
            }
        }
    }
}
