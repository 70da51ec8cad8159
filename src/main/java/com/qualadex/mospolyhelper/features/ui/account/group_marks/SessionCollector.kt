/*
 * Watches the view model's session refresh result for as long as its coroutine runs, and reacts to
 * each new value.
 */
package com.qualadex.mospolyhelper.features.ui.account.group_marks

import android.widget.Toast
import app.util.Result
import com.qualadex.mospolyhelper.R
import kotlinx.coroutines.CoroutineScope

/**
 * The session refresh: once renewed, the sheet and its marks are downloaded again; if it fails,
 * a toast says so.
 */
class SessionCollector(private val fragment: GroupMarksFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.sessionState.collect { result ->
            if (result is Result.Success) fragment.viewModel.download(fragment.guid)
            if (result is Result.Failure) {
                Toast.makeText(fragment.requireContext(), R.string.group_marks_failed, Toast.LENGTH_LONG).show()
            }
        }
    }
}
