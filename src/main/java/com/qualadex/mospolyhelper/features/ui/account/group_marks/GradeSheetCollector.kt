/*
 * Collects the view model's grade sheet state for as long as its coroutine runs and writes it into
 * the fragment's views. The swipe indicator spins only while the state is Loading. A Success with
 * data fills the info line and lists one student per line with record book and mark. It also lists
 * the teachers and marks those who signed.
 */
package com.qualadex.mospolyhelper.features.ui.account.group_marks

import android.widget.Toast
import app.util.Result
import com.qualadex.mospolyhelper.R
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the grade sheet's info, students and teachers. A 401 refreshes the session once
 * (SessionCollector then downloads the sheet and its marks again); other failures show a toast.
 */
class GradeSheetCollector(private val fragment: GroupMarksFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.gradeSheetState.collect { result ->
            val binding = fragment.viewBinding
            binding.swipeGrade.isRefreshing = result is Result.Loading
            // A Success with null data leaves the views showing what they had.
            if (result is Result.Success && result.data != null) {
                val sheet = result.data
                binding.info.text = fragment.getString(R.string.group_marks_info, sheet.subject, sheet.loadType, sheet.group, sheet.semester)
                binding.students.text = sheet.students.joinToString("\n") {
                    fragment.getString(R.string.group_marks_student, it.studentName, it.recordBook, it.mark)
                }
                binding.teachers.text = sheet.teachers.joinToString("\n") {
                    if (it.signed) fragment.getString(R.string.group_marks_signed, it.teacherName) else it.teacherName
                }
            }
            if (result is Result.Failure) {
                val e = result.exception
                // A null sessionState means no refresh has run yet. Once one has run, a repeated
                // 401 shows the toast instead of refreshing again. The refresh is launched
                // separately so that later states keep being collected.
                if (e is ResponseException && e.response.status.value == HttpStatusCode.Unauthorized.value && viewModel.sessionState.value == null) {
                    scope.launch { viewModel.refresh() }
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.group_marks_failed, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
