/*
 * Shows the account's profile as label-and-value rows from InfoViewModel. The first download
 * starts through DownloadInfoCoroutine, and pull to refresh calls downloadInfo directly. One
 * collector renders each info result: the spinner shows only while Loading, and the error text is
 * cleared each time and set again only on failure. A Success becomes six rows, each a string
 * resource paired with a value. A second collector downloads again after a successful session
 * refresh and shows the error text when the refresh fails.
 */
package com.qualadex.mospolyhelper.features.ui.account.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.Result
import com.qualadex.mospolyhelper.R
import info.InfoAdapter
import info.DownloadInfoCoroutine
import info.InfoViewModel
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account's profile info; pull to refresh downloads it again. A 401 refreshes the session once
 * and downloads again.
 */
class InfoFragment : Fragment(R.layout.fragment_account_info) {
    val viewModel by viewModel<InfoViewModel>()
    private val adapter = InfoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.infoRefresh)
        val error = view.findViewById<TextView>(R.id.infoError)
        view.findViewById<RecyclerView>(R.id.infoList).adapter = adapter
        swipe.setOnRefreshListener { lifecycleScope.launch { viewModel.downloadInfo() } }
        lifecycleScope.launch(block = DownloadInfoCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.info.collect {
                swipe.isRefreshing = it is Result.Loading
                error.text = ""
                if (it is Result.Success) adapter.rows = with(it.data) {
                    listOf(R.string.info_name to name, R.string.info_student_code to studentCode,
                        R.string.info_faculty to faculty, R.string.info_direction to direction,
                        R.string.info_group to group, R.string.info_course to course)
                }
                if (it is Result.Failure) {
                    val e = it.exception
                    // The refresh starts only while no refresh has succeeded, so a 401 that
                    // persists after a renewed session shows the error instead of looping. It runs
                    // in its own coroutine so this collector keeps receiving results.
                    if (e is ResponseException && e.response.status.value == HttpStatusCode.Unauthorized.value && viewModel.sessionState.value !is Result.Success)
                        launch { viewModel.refresh() }
                    else error.setText(R.string.info_failed)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sessionState.collect {
                if (it is Result.Success) viewModel.downloadInfo()
                if (it is Result.Failure) error.setText(R.string.info_failed)
            }
        }
    }
}
