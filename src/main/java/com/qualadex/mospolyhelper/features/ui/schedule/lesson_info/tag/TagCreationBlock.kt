/*
 * Adapts tag creation to the two-argument shape of a coroutine block: invoke ignores the scope and
 * runs startTagCreation for the fragment as a suspend lambda on the given continuation.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block the save button launches: creates the tag of the fragment's title and colour.
 */
class TagCreationBlock(private val fragment: LessonTagsFragment, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs the lambda at once on the caller's thread. It
     * returns COROUTINE_SUSPENDED if the lambda suspends, otherwise the lambda's result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { startTagCreation(fragment) }.startCoroutineUninterceptedOrReturn(continuation)
}
