package injection

import app.deadlines.repository.DeadlinesRepositoryImpl
import app.di3.CompositeClientProvider
import app.di3.GatewayWrapperProvider
import app.di3.HerokuClientProvider
import deadlines.DeadlineRepository
import deadlines.bottomdialog.DialogFragmentViewModel
import gatewaywrapper.GatewayWrapper
import herokuclient.HerokuClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The deadlines chain around app/di3's Primary and Secondary modules (the data source, the database
 * store and the list's view model are registered there), and the deadline sheet's view model.
 */
val deadlinesModule = module {
    single { HerokuClientProvider.INSTANCE(this, it) as HerokuClient }
    single<DeadlineRepository> { CompositeClientProvider.INSTANCE(this, it) as DeadlinesRepositoryImpl }
    single { GatewayWrapperProvider.INSTANCE(this, it) as GatewayWrapper }
    viewModel { DialogFragmentViewModel(get(), get(), get(), get()) }
}
