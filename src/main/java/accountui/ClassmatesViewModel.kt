/*
 * load and refresh suspend until their use-case flow completes, copying each emitted value into a
 * state flow that keeps only the latest.
 */
package accountui

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import domain.account.classmates.ClassmatesUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The classmates screen's state: [classmates] from [load]; [refresh] renews the session after a 401
 * and reports in [sessionState].
 */
class ClassmatesViewModel(
    private val useCase: ClassmatesUseCase,
    private val authUseCase: AuthUseCase
) : ViewModel() {
    /**
     * Holds Loading until the first value from load arrives.
     */
    val classmates = MutableStateFlow<Result<List<Classmate>>>(Result.Loading)
    /**
     * Stays null until refresh emits, which tells "never tried" apart from any Result.
     */
    val sessionState = MutableStateFlow<Result<String>?>(null)

    suspend fun load() {
        useCase.getInfo().collect { classmates.value = it }
    }

    suspend fun refresh() {
        authUseCase.refresh().collect { sessionState.value = it }
    }
}
