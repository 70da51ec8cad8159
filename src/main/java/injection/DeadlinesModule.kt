/*
 * Client, repository and use case come from provider objects, each cast to the type it is
 * registered under.
 */
package injection

import app.deadlines.repository.DeadlinesRepositoryImpl
import app.di.account.DeadlinesRepositoryProvider
import app.di.account.DeadlinesUseCaseProvider
import app.di.account.DeadlinesHerokuClientProvider
import deadlines.DeadlineRepository
import deadlines.bottomdialog.DeadlinesBottomSheetViewModel
import gatewaywrapper.DeadlinesUseCase
import herokuclient.DeadlinesHerokuClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The deadlines chain around DeadlinesInfoDataModule and MarksDeadlinesDataModule (the data source,
 * the database store and the list's view model are registered there), and the deadline sheet's view
 * model.
 */
val deadlinesModule = module {
    single { DeadlinesHerokuClientProvider.INSTANCE(this, it) as DeadlinesHerokuClient }
    // Bound as DeadlineRepository, the interface DeadlinesUseCase calls with explicit
    // continuations.
    single<DeadlineRepository> { DeadlinesRepositoryProvider.INSTANCE(this, it) as DeadlinesRepositoryImpl }
    single { DeadlinesUseCaseProvider.INSTANCE(this, it) as DeadlinesUseCase }
    // All four constructor arguments are resolved by type from any loaded module when the view
    // model is created.
    viewModel { DeadlinesBottomSheetViewModel(get(), get(), get(), get()) }
}
