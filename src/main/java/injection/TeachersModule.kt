/*
 * Teachers run client to paged source to view model, each link resolved by type from the one
 * before it.
 */
package injection

import classmates.api.ClassmatesClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import teachers.TeachersSource
import teachers.TeachersViewModel
import teachers.api.TeachersClient

/**
 * Teachers (client, paged source, view model) and the classmates client that ClassmatesDataModule's
 * chain reads; the portfolios chain is StudentsDataModule's.
 */
val teachersModule = module {
    single { TeachersClient(get(named("accountHerokuClient"))) }
    single { TeachersSource(get()) }
    viewModel { TeachersViewModel(get()) }
    // Uses the same named account servers' client as the teachers client.
    single { ClassmatesClient(get(named("accountHerokuClient"))) }
}
