/*
 * Shows the signed-in user's marks in a list that can be filtered by semester through a spinner or
 * by subject through a search field. On creation the fragment asks the view model for info, then
 * two collectors react to it: a successful sessionState starts the marks download, and a
 * successful marksState flattens the nested marks map into marksList and fills the spinner.
 * Picking a spinner entry, typing in the search field or clearing the search each replace the
 * items of the single MarksAdapter with a filtered copy of marksList. Swipe-to-refresh either
 * reports a missing authorization through sessionState or starts a new download.
 */
package com.qualadex.mospolyhelper.features.ui.account.marks

import adapters.MarksAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.Result
import app.util.ViewUtils.gone
import app.util.ViewUtils.visible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.databinding.FragmentAccountMarksBinding
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import model.MarkItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.account.marks.MarksViewModel
import ui.account.marks.DownloadMarksCoroutine
import java.net.UnknownHostException

class MarksFragment: Fragment(R.layout.fragment_account_marks), AdapterView.OnItemSelectedListener {
    private val viewBinding by viewBinding(FragmentAccountMarksBinding::bind)
    internal val viewModel: MarksViewModel by viewModel()
    /**
     * Single list adapter; every filter path replaces its items instead of creating a new adapter.
     */
    private val adapter = MarksAdapter()
    private lateinit var semesters: MutableList<String>
    /**
     * Assigned only in the marksState success branch; the spinner, search and clear handlers all
     * filter this list.
     */
    private lateinit var marksList: MutableList<MarkItem>
    /**
     * Spinner position of the last chosen semester; -1 means none yet, so the first load selects
     * the last entry and later reloads restore this position.
     */
    private var selectedSemesterIndex = -1

    /**
     * Matches by exact string equality with the number's decimal form, so 3 matches "3" but not
     * "03"; an empty input gives an empty list.
     */
    private fun filterBySemester(list: List<MarkItem>, semesterId: Int): List<MarkItem> {
        val filteredList = mutableListOf<MarkItem>()
        for (item in list) {
            if (item.semester == semesterId.toString()) filteredList.add(item)
        }
        return filteredList
    }

    /**
     * Case-insensitive substring match, so "мат" matches "Математика"; empty text keeps every
     * item, because every string contains the empty string.
     */
    private fun filterBySubject(list: MutableList<MarkItem>, text: String): List<MarkItem> {
        val filteredList = mutableListOf<MarkItem>()
        for (item in list) {
            if (item.subject.contains(text, true)) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        // Refilters the whole marksList on each edit, so deleting characters widens the result
        // again.
        override fun afterTextChanged(s: Editable?) {
            adapter.setItems(filterBySubject(marksList, s.toString()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts the session check early; its outcome arrives through sessionState, which is
        // collected once the view exists.
        lifecycleScope.launch {
            viewModel.getInfo()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Keeps items whose semester string equals position + 1, which compares against the
        // 1-based running subjectIndex assigned when marks load.
        adapter.setItems(filterBySemester(marksList, position + 1).toList())
        selectedSemesterIndex = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        adapter.setItems(arrayListOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            recyclerMarks.adapter = adapter
            swipeMarks.setOnRefreshListener {
                // Without authorization no download starts; the failure goes to sessionState, whose
                // collector stops the refresh spinner and shows the message.
                if (!viewModel.isAuthorized()) {
                    viewModel.setSessionState(Result.Failure(LoadException("User is not authorized!")))
                } else {
                    // Builds a DownloadMarksCoroutine for this fragment and invokes it with the
                    // launched coroutine's scope.
                    lifecycleScope.launch { DownloadMarksCoroutine(this@MarksFragment)(this) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sessionState.collect {
                when (it) {
                    is Result.Success -> { lifecycleScope.launch { viewModel.downloadInfo() } }
                    is Result.Failure -> {
                        // Clears both loading indicators, whichever one was showing, before the
                        // message.
                        viewBinding.swipeMarks.isRefreshing = false
                        gone(viewBinding.progressLoading)
                        Toast.makeText(context, it.exception.localizedMessage, Toast.LENGTH_LONG)
                            .show()
                    }
                    is Result.Loading -> {
                        // While the swipe spinner is already showing, the separate progress view
                        // stays hidden, so only one indicator appears.
                        if (!viewBinding.swipeMarks.isRefreshing) {
                            visible(viewBinding.progressLoading)
                        }
                    }
                    // A null state has no effect on the UI.
                    null -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.marksState.collect {
                when (it) {
                    is Result.Success -> {
                        // Both loading indicators end here on success, as in the failure branches.
                        viewBinding.swipeMarks.isRefreshing = false
                        gone(viewBinding.progressLoading)
                        val marks = it.data.marks
                        // A fresh list on each success, so a reload replaces the old marks instead
                        // of appending to them.
                        marksList = mutableListOf()
                        // Numbering is 1-based, in marks.values order. subjectIndex and markIndex
                        // are never reset, so they run across all outer groups: with 2 and 3
                        // semesters, the semesters get 1..5, as the spinner lists them.
                        var semesterIndex = 1
                        var subjectIndex = 1
                        var markIndex = 1
                        for (semester in marks.values) {
                            for (subject in semester.values)  {
                                for (mark in subject) {
                                    marksList.add(MarkItem(mark.subject, mark.loadType, mark.mark, markIndex, semesterIndex.toString(), subjectIndex.toString()))
                                    markIndex++
                                }
                                subjectIndex++
                            }
                            semesterIndex++
                        }
                        // Gathers the inner keys of every outer group in the same order as the
                        // loop above, so spinner position i matches the (i+1)-th inner group;
                        // equal keys in different groups stay as separate entries.
                        semesters = mutableListOf()
                        for (semester in marks.values) {
                            for (date in semester.keys) {
                                semesters.add(date)
                            }
                        }

                        viewBinding.apply {
                            buttonSearch.isEnabled = true
                            fabShare.show()

                            // Inside this apply block this local adapter shadows the fragment's
                            // MarksAdapter, so the lines below set up the spinner only.
                            val adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                semesters.map { item -> "$item семестр" }
                                )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            semestersSpinner.adapter = adapter
                            semestersSpinner.onItemSelectedListener = this@MarksFragment

                            // With four entries and nothing chosen before, position 3 is selected,
                            // and the listener then filters with semester 4; after a reload the
                            // earlier position is reused.
                            semestersSpinner.setSelection(if (selectedSemesterIndex == -1) { adapter.count - 1 } else { selectedSemesterIndex })
                        }
                    }
                    is Result.Failure -> {
                        viewBinding.swipeMarks.isRefreshing = false
                        gone(viewBinding.progressLoading)

                        val e = it.exception
                        if (e is ResponseException) {
                            // A 401 response asks the view model to refresh the session instead of
                            // showing an error.
                            if (e.response.status.value == HttpStatusCode.Unauthorized.value) {
                                lifecycleScope.launch { viewModel.refresh() }
                            } else {
                                Toast.makeText(
                                    context,
                                    R.string.server_error,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else if (e is UnknownHostException) {
                            Toast.makeText(
                                context,
                                R.string.check_connection,
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                    is Result.Loading -> {
                        if (!viewBinding.swipeMarks.isRefreshing)
                            visible(viewBinding.progressLoading)
                        // Search stays disabled while marks load and is enabled again only on
                        // success.
                        viewBinding.buttonSearch.isEnabled = false
                    }
                }
            }
        }

        viewBinding.apply {
            // Swaps the semester picker for the search field, focuses it and attaches the watcher,
            // so filtering by subject starts only here.
            buttonSearch.setOnClickListener {
                marksSelect.visibility = View.GONE
                marksSearch.visibility = View.VISIBLE
                editSearchMarks.apply {
                    requestFocus()
                    addTextChangedListener(searchWatcher)
                }
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    // The keyboard is forced open only when the input method is not already
                    // accepting text.
                    if (!imm.isAcceptingText) {
                        imm.showSoftInput(editSearchMarks, InputMethodManager.SHOW_FORCED)
                    }
                }
            }
            buttonSearchClear.setOnClickListener {
                // Hides the keyboard, restores the semester view and detaches the watcher before
                // clearing the text, so the clear does not run another subject filter.
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    if (imm.isAcceptingText) {
                        imm.hideSoftInputFromWindow(editSearchMarks.windowToken, 0)
                    }
                }
                marksSearch.visibility = View.GONE
                marksSelect.visibility = View.VISIBLE
                editSearchMarks.removeTextChangedListener(searchWatcher)
                editSearchMarks.text.clear()
                // Restores the list for the last chosen semester; with selectedSemesterIndex 2 it
                // filters for semester 3.
                adapter.setItems(filterBySemester(marksList, selectedSemesterIndex + 1))
            }
            recyclerMarks.setOnScrollChangeListener { _, _, _, _, _ ->

            }
            fabShare.setOnClickListener {
                Toast.makeText(requireContext(), "Функция в разработке", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
