/*
 * Turns one Result emission into view changes for a list screen, and uses isUnauthorized to tell a
 * 401 failure from the others. While loading, the progress bar and the swipe indicator never show
 * together. Any state other than loading clears the swipe indicator.
 */
package app.util

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.launch

/**
 * Shows one state of an account list: the progress bar while it loads (unless the user pulled to
 * refresh), the data on success, a failure as a toast; a 401 refreshes the session through [refresh]
 * instead, and the list then loads again.
 */
fun <T> Fragment.showListState(
    state: Result<T>,
    progressBar: View,
    swipeRefresh: SwipeRefreshLayout?,
    refresh: suspend () -> Unit,
    onData: (T) -> Unit
) {
    // With no swipe layout, isRefreshing reads as null, so the != true test holds and the progress
    // bar shows while loading.
    progressBar.visibility = if (state is Result.Loading && swipeRefresh?.isRefreshing != true) View.VISIBLE else View.GONE
    if (state !is Result.Loading) swipeRefresh?.isRefreshing = false
    when (state) {
        is Result.Success -> onData(state.data)
        is Result.Failure -> {
            if (state.isUnauthorized()) {
                // refresh runs in the fragment's lifecycle scope, so it is cancelled if that
                // lifecycle ends first.
                lifecycleScope.launch { refresh() }
            } else {
                Toast.makeText(context, state.exception.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
        Result.Loading -> {}
    }
}

/** Whether this is a failure the server answered with 401: the session has expired. */
fun Result<*>?.isUnauthorized(): Boolean {
    val e = (this as? Result.Failure)?.exception
    // Only a ktor ResponseException carries a response to read the status from. Null, a
    // non-failure or any other exception type gives false.
    return e is ResponseException && e.response.status.value == HttpStatusCode.Unauthorized.value
}
