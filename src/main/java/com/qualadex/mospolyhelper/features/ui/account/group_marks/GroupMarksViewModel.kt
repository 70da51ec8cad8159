/*
 * Holds the grade sheet, its marks and the session refresh result as state flows that the
 * fragment's collectors read. getGradeSheet and getMarks each publish the stored copy and then the
 * use case's results into the same flow, and the fragment runs them in parallel. download fetches
 * only through the use case and runs the two fetches one after the other. The session collector
 * calls download after refresh, which copies each AuthUseCase.refresh result into sessionState.
 */
package com.qualadex.mospolyhelper.features.ui.account.group_marks

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.group_marks.GroupMarksUseCase
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class GroupMarksViewModel(
    private val groupMarksUseCase: GroupMarksUseCase,
    private val authUseCase: AuthUseCase
) : ViewModel(), KoinComponent {

    /**
     * Both start as Loading, so observers show a loading state before the first download emits.
     */
    val gradeSheetState = MutableStateFlow<Result<GradeSheet?>?>(Result.Loading)
    val marksState = MutableStateFlow<Result<List<GradeSheetMark>?>?>(Result.Loading)
    /**
     * Null, unlike Loading, means no refresh has run and there is no message.
     */
    val sessionState = MutableStateFlow<Result<String?>?>(null)

    suspend fun download(guid: String) {
        // collect suspends until this flow completes, so marks are fetched only after the grade
        // sheet flow finishes.
        groupMarksUseCase.getGradeSheet(guid).collect { result ->
            gradeSheetState.value = result
        }
        groupMarksUseCase.getMarks(guid).collect { result ->
            marksState.value = result
        }
    }

    suspend fun getGradeSheet(guid: String) {
        // The repository's results are published first. The use case's later emissions then
        // overwrite them.
        groupMarksUseCase.repository.getLocalGradeSheet(guid).collect { result ->
            gradeSheetState.value = result
        }

        groupMarksUseCase.getGradeSheet(guid).collect { result ->
            gradeSheetState.value = result
        }
    }

    suspend fun getMarks(guid: String) {
        groupMarksUseCase.repository.getLocalGradeSheetMarks(guid).collect { result ->
            marksState.value = result
        }

        groupMarksUseCase.getMarks(guid).collect { result ->
            marksState.value = result
        }
    }

    /**
     * Every emission of the refresh is published, so collectors see each of its states. Since
     * sessionState is never reset here, it stays non-null after the first refresh.
     */
    suspend fun refresh() {
        authUseCase.refresh().collect { result ->
            sessionState.value = result
        }
    }
}
