/*
 * Every call returns a flow of Result values instead of throwing, and a success may carry null.
 * Callers choose the Local variant or the downloading variant for the same guid.
 */
package domain

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import kotlinx.coroutines.flow.Flow

/**
 * A group grade sheet and its marks by guid: the cached copies, and downloads that replace them.
 */
interface GroupMarksRepository {
    fun getLocalGradeSheetMarks(guid: String): Flow<Result<List<GradeSheetMark>?>>
    fun getGradeSheetMarks(guid: String): Flow<Result<List<GradeSheetMark>?>>
    fun getGradeSheet(guid: String): Flow<Result<GradeSheet?>>
    fun getLocalGradeSheet(guid: String): Flow<Result<GradeSheet?>>
}
