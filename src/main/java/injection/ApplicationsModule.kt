/*
 * Each definition's get() takes the one registered before it, running client to data source to
 * repository to use case to view model.
 */
package injection

import app.account.applications.ApplicationsHerokuClient
import app.applications.datasource.ApplicationsDataSource
import app.applications.repository.ApplicationsRepository
import app.applications.repository.ApplicationsRepositoryImpl
import com.qualadex.mospolyhelper.domain.account.applications.ApplicationsUseCase
import features.account.applications.ApplicationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The applications chain: client, data source, repository (cached in the preferences), use case and
 * view model.
 */
val applicationsModule = module {
    // Named lookup selects the account servers' client defined in the auth module.
    single { ApplicationsHerokuClient(get(named("accountHerokuClient"))) }
    single { ApplicationsDataSource(get()) }
    // Bound to the interface, so consumers must ask for ApplicationsRepository.
    single<ApplicationsRepository> { ApplicationsRepositoryImpl(get(), get()) }
    single { ApplicationsUseCase(get()) }
    viewModel { ApplicationsViewModel(get(), get()) }
}
