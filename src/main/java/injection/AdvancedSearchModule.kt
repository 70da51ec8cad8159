/*
 * Registers the search chain as singletons plus a view model; each plain get() is resolved by type
 * from the loaded modules.
 */
package injection

import app.schedule.advancedsearch.AdvancedSearchRepository
import app.schedule.advancedsearch.AdvancedSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import usecase.AdvancedSearchUseCase

/**
 * Advanced schedule search: the whole schedule it searches, its use case and its view model.
 */
val advancedSearchModule = module {
    // The HTTP client is registered under a name, so an unqualified get would not find it.
    single { AdvancedSearchRepository(get(named("accountHerokuClient")), get()) }
    single { AdvancedSearchUseCase(get(), get()) }
    viewModel { AdvancedSearchViewModel(get(), get()) }
}
