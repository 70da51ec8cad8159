/*
 * Two chains of the same shape, one for dialogs and one for messages, each running client, data
 * source, repository, use case and view model; each get() resolves the previous link by type.
 */
package injection

import account.dialogs.DialogsHerokuClient
import account.dialogs.repository.DialogsRepository
import account.dialogs.repository.DialogsRepositoryImpl
import app.account.messaging.MessagingViewModel
import app.account.messaging.MessagingRemoteDataSource
import app.messaging.MessagingRepositoryImpl
import app.messaging.api.MessagingHerokuClient
import dialogs.ui.DialogsViewModel
import messaging.repository.MessagingRepository
import messaging.usecase.MessagingUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.qualadex.mospolyhelper.domain.account.dialogs.DialogsUseCase
import remote.dialogs.DialogsRemoteDataSource

/**
 * Dialogs and messages: clients on the account servers' client, data sources, repositories (each
 * keeping a copy in the preferences), use cases and view models.
 */
val dialogsModule = module {
    // Both chains reuse the one named account servers' client.
    single { DialogsHerokuClient(get(named("accountHerokuClient"))) }
    single { DialogsRemoteDataSource(get()) }
    // Bound to its interface; the second argument is resolved by type from another module.
    single<DialogsRepository> { DialogsRepositoryImpl(get(), get()) }
    single { DialogsUseCase(get()) }
    viewModel { DialogsViewModel(get(), get()) }

    single { MessagingHerokuClient(get(named("accountHerokuClient"))) }
    single { MessagingRemoteDataSource(get()) }
    // The use case sees only the MessagingRepository interface bound here.
    single<MessagingRepository> { MessagingRepositoryImpl(get(), get()) }
    single { MessagingUseCase(get()) }
    viewModel { MessagingViewModel(get(), get()) }
}
