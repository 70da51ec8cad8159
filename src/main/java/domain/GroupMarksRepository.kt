package domain

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import kotlinx.coroutines.flow.Flow

/**
 * A group grade sheet and its marks by guid: the cached copies, and downloads that replace them.
 */
interface GroupMarksRepository {
    fun getLocalGradeSheetMarks(studentId: String): Flow<Result<List<GradeSheetMark>?>>
    fun getGradeSheetMarks(studentId: String): Flow<Result<List<GradeSheetMark>?>>
    fun getGradeSheet(studentId: String): Flow<Result<GradeSheet?>>
    fun getLocalGradeSheet(studentId: String): Flow<Result<GradeSheet?>>
}
