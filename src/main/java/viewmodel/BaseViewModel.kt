package viewmodel

import androidx.lifecycle.ViewModel

/**
 * A view model that shares the app's [mediator] with the others; [name] is its key there.
 */
abstract class BaseViewModel(protected val mediator: Mediator<String, Any>, protected val name: String) : ViewModel()
