/*
 * Provides coroutine scopes for Lifecycle and ViewModel, coroutine dispatchers for a Room
 * database, argument and null checks that throw, integer clamping, and navigation controller
 * lookup from a Fragment. Each scope and dispatcher is created on first access and stored on its
 * receiver, so later reads return the same instance.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * This is the tag key under which viewModelScope stores its scope on the ViewModel.
 */
private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        // Retry until this call or another one has stored the scope
        while (true) {
            val existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            // A SupervisorJob keeps one failed child coroutine from cancelling the others, and
            // Main.immediate runs work at once when the caller is already on the main thread.
            val newScope = LifecycleCoroutineScopeImpl(
                this,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            // Only the thread that wins this swap registers its scope. A losing thread drops its
            // new scope and reads the stored one on the next loop pass.
            if (mInternalScopeRef.compareAndSet(null, newScope)) {
                newScope.register()
                return newScope
            }
        }
    }

// The dispatchers are cached in the database's backing field map
val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("QueryDispatcher") {
        queryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("TransactionDispatcher") {
        transactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

val ViewModel.viewModelScope: CoroutineScope
    get() {
        val scope: CoroutineScope? = this.getTag(JOB_KEY)
        if (scope != null) {
            return scope
        }
        // If another caller set the tag first, setTagIfAbsent returns that scope, so every caller
        // gets the same instance.
        return setTagIfAbsent(
            JOB_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }

fun checkArgument(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        // The message comes from toString, so a null errorMessage gives the text "null".
        throw IllegalArgumentException(errorMessage.toString())
    }
}

fun checkArgumentNonnegative(value: Int): Int {
    if (value < 0) {
        throw IllegalArgumentException()
    }
    return value
}

fun <T> checkNotNull(reference: T?, errorMessage: Any?): T {
    if (reference == null) {
        throw NullPointerException(errorMessage.toString())
    }
    return reference
}

/**
 * For example, clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0. The lower bound is
 * checked first, so it wins when lower is greater than upper.
 */
fun clamp(value: Int, lower: Int, upper: Int): Int {
    if (value < lower) {
        return lower
    }
    if (value > upper) {
        return upper
    }
    return value
}

fun Fragment.findNavController(): NavController =
    NavHostFragment.findNavController(this)
