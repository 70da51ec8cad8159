/*
 * Declares getting, saving and refreshing deadlines in the Java form of Kotlin suspend functions:
 * each takes a Continuation and eventually yields a Flow of Result-wrapped deadline lists.
 */
package deadlines;

import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import app.util.Result;

public interface DeadlineRepository {
    Object getDeadlines(Continuation<? super Flow<? extends Result<? extends List<Deadline>>>> continuation);

    Object saveDeadlines(List<Deadline> deadlines, Continuation<? super Flow<? extends Result<? extends List<Deadline>>>> continuation);

    Object refreshDeadlines(Continuation<? super Flow<? extends Result<? extends List<Deadline>>>> continuation);
}
