/*
 * Both methods take a grade sheet guid, pass it to the repository and put Result.Loading in front
 * of the returned flow, emitted again on every collection. Collectors therefore see Loading before
 * the sheet or its marks. The result types allow a null sheet or a null list inside Result.
 */
package com.qualadex.mospolyhelper.domain.account.group_marks

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import domain.GroupMarksRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Downloads of a grade sheet and its marks, each starting with Loading; [repository] also gives
 * the cached copies.
 */
class GroupMarksUseCase(val repository: GroupMarksRepository) {

    fun getGradeSheet(guid: String): Flow<Result<GradeSheet?>> =
        repository.getGradeSheet(guid).onStart { emit(Result.Loading) }

    fun getMarks(guid: String): Flow<Result<List<GradeSheetMark>?>> =
        repository.getGradeSheetMarks(guid).onStart { emit(Result.Loading) }
}
