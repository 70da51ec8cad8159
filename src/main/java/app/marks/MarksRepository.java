/*
 * Declares two suspending operations, one to get marks and one to refresh them, each delivering a
 * flow of marks results through its continuation.
 */
package app.marks;

import com.qualadex.mospolyhelper.domain.account.marks.model.Marks;

import app.util.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MarksRepository  {
    public Object getMarks(Continuation<? super Flow<? extends Result<Marks>>> continuation) ;

    public Object refreshMarks(Continuation<? super Flow<? extends Result<Marks>>> continuation) ;
}
