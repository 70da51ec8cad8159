/*
 * Collects the marks state into the fragment's adapter and shows a toast on failures other than a
 * 401.
 */
package com.qualadex.mospolyhelper.features.ui.account.group_marks

import android.widget.Toast
import app.util.Result
import com.qualadex.mospolyhelper.R
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the grade sheet's marks. A 401 is left to GradeSheetCollector, which refreshes the session.
 */
class MarksCollector(private val fragment: GroupMarksFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.marksState.collect { result ->
            if (result is Result.Success) fragment.adapter.items = result.data.orEmpty()
            val e = (result as? Result.Failure)?.exception
            // Loading and Success give a null exception, so they never show a toast.
            if (e != null && !(e is ResponseException && e.response.status.value == HttpStatusCode.Unauthorized.value)) {
                Toast.makeText(fragment.requireContext(), R.string.group_marks_failed, Toast.LENGTH_LONG).show()
            }
        }
    }
}
