/*
 * Installs, and later undoes, the per-thread values of a coroutine context's
 * ThreadContextElements. updateThreadContext counts the elements with a fold and returns one of
 * three things: a marker, a single element's saved value, or a ThreadState holding each element
 * with its saved value. restoreThreadContext takes that result and undoes the same elements. The
 * two calls must be paired, update first, with the same context.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.ThreadState

/**
 * Marker returned by updateThreadContext when the context has no ThreadContextElement;
 * restoreThreadContext checks for it by identity.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Result is 0, a single ThreadContextElement, or an Int count of two or more.
 */
internal fun countThreadContextElements(
    context: CoroutineContext
): Any = context.fold(0, CountElementsFunction)

/**
 * oldState may already hold the count-or-element from countThreadContextElements; null means it is
 * computed here. The returned value must be passed unchanged to restoreThreadContext.
 */
internal fun updateThreadContext(
    context: CoroutineContext, oldState: Any?,
): Any? {
    // A caller that resumes often can pass the count it got once from countThreadContextElements,
    // so that only the update fold runs each time.
    val countOrElement = oldState ?: countThreadContextElements(context)
    // The unchecked cast serves the single-element branch. That element's updateThreadContext
    // returns its previous value, which becomes the state handed to restore.
    @Suppress("UNCHECKED_CAST")
    return when {
        // With zero elements nothing is updated, and the marker tells restore that there is
        // nothing to undo.
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: each is updated in fold order and its previous value stored in
        // ThreadState.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), CollectThreadElementsFunction)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?
) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are no thread context elements
    // Restore in reverse so the last element updated is the first undone.
    if (oldState is ThreadState) {
        for (index in oldState.elements.indices.reversed()) {
            // The !! holds when the context is the one that was counted, because the update fold
            // then filled every slot. For two elements A and B, update runs A then B, and restore
            // runs B then A.
            oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
        }
    } else {
        // Single-element case: oldState is that element's own previous value, so the first
        // ThreadContextElement in the context is the one to restore.
        @Suppress("UNCHECKED_CAST")
        (context.fold(null, FindThreadElementFunction) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

private object FindThreadElementFunction : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        accumulator: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        // Keeps the first ThreadContextElement seen and ignores the rest. If there is none, the
        // result stays null.
        return accumulator
            ?: (element as? ThreadContextElement<*>)
    }
}

// Yields 0 for no elements, the element itself when there is one, otherwise their count
private object CountElementsFunction : (Any, CoroutineContext.Element) -> Any {
    override fun invoke(
        accumulator: Any,
        element: CoroutineContext.Element
    ): Any {
        return if (element is ThreadContextElement<*>) {
            // An accumulator that is already an element counts as 1, so the fold gives 0, element,
            // 2, 3 for three elements.
            val prev = accumulator as? Int ?: 1
            if (prev == 0) element else prev + 1
        } else {
            accumulator
        }
    }
}

private object CollectThreadElementsFunction : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            // values and elements share one index, so values[i] is always the old value of
            // elements[i].
            state.values[state.index] = oldValue
            @Suppress("UNCHECKED_CAST")
            state.elements[state.index] = element as ThreadContextElement<Any?>
            // index advances once per ThreadContextElement and stays below the count ThreadState
            // was built with.
            state.index++
        }
        return state
    }
}
