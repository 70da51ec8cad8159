/*
 * logIn collects every result the use case emits into authState, so observers see each emitted
 * result of an attempt.
 */
package gatewayui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.Result
import auth.AuthUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sign-in screen: the result of the last attempt, null before the first.
 */
class SignInViewModel(private val useCase: AuthUseCase) : ViewModel() {
    val authState = MutableStateFlow<Result<String>?>(null)

    /**
     * Any non-empty stored token counts as signed in; the token itself is not validated here.
     */
    fun isSignedIn(): Boolean = useCase.getAccessToken().isNotEmpty()

    fun logIn(login: String, password: String) {
        viewModelScope.launch {
            useCase.logIn(login, password).collect { authState.value = it }
        }
    }
}
