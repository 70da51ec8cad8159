package app.marks;

import com.qualadex.mospolyhelper.domain.account.marks.model.Marks;

import app.util.Result;

import kotlin.coroutines.Continuation;

import ne.f_2;

/**
 * Kotlin suspend functions; each returns the result or the suspension marker.
 */
public interface MarksRepository  {
    public Object getMarks(Continuation<? super f_2<? extends Result<Marks>>> continuation) ;

    public Object refreshMarks(Continuation<? super f_2<? extends Result<Marks>>> continuation) ;
}
