package ralrenia

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.group_marks.RalreNiaUseCase
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class RalreNiaViewModel(
    private val ralreNiaUseCase: RalreNiaUseCase,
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
    val messageState = MutableStateFlow<Result<String?>?>(null as Result<String?>?)

    suspend fun download(guid: String) {
        // collect suspends until this flow completes, so marks are fetched only after the grade
        // sheet flow finishes.
        ralreNiaUseCase.getGradeSheet(guid).collect { result ->
            gradeSheetState.value = result
        }
        ralreNiaUseCase.getMarks(guid).collect { result ->
            marksState.value = result
        }
    }


    suspend fun getGradeSheet(guid: String) {
        // The repository's results are published first. The use case's later emissions then
        // overwrite them.
        ralreNiaUseCase.repository.getLocalGradeSheet(guid).collect { result ->
            gradeSheetState.value = result
        }

        ralreNiaUseCase.getGradeSheet(guid).collect { result ->
            gradeSheetState.value = result
        }
    }

    suspend fun getMarks(guid: String) {
        ralreNiaUseCase.repository.getLocalGradeSheetMarks(guid).collect { result ->
            marksState.value = result
        }

        ralreNiaUseCase.getMarks(guid).collect { result ->
            marksState.value = result
        }
    }

    suspend fun refresh() {
        authUseCase.refresh().collect { result ->
            messageState.value = result
        }
    }
}
