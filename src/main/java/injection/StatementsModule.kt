/*
 * Builds both chains inline inside their definitions, so only the repository, the use case and two
 * view models are in the container; the clients and data sources cannot be requested.
 */
package injection

import account.marks.repository.GroupMarksRepositoryImpl
import app.account.groupmarks.GroupMarksHerokuClient
import app.account.statements.StatementsHerokuClient
import com.qualadex.mospolyhelper.domain.account.group_marks.GroupMarksUseCase
import com.qualadex.mospolyhelper.domain.account.statements.repository.StatementsRepository
import com.qualadex.mospolyhelper.features.ui.account.statements.StatementsViewModel
import data.GroupMarksRemoteDataSource
import data.account.statements.StatementsRepositoryImpl
import data.account.statements.datasource.StatementsDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.qualadex.mospolyhelper.features.ui.account.group_marks.GroupMarksViewModel

/**
 * The statements of a semester and the group grade sheet a statement opens, on the account servers'
 * client.
 */
val statementsModule = module {
    single<StatementsRepository> {
        // Nested inside out: client, then data source, then repository; the trailing get resolves
        // by type.
        StatementsRepositoryImpl(StatementsDataSource(StatementsHerokuClient(get(named("accountHerokuClient")))), get())
    }
    viewModel { StatementsViewModel(get(), get()) }
    // The same nesting for group marks, with the use case wrapping the repository.
    single { GroupMarksUseCase(GroupMarksRepositoryImpl(GroupMarksRemoteDataSource(GroupMarksHerokuClient(get(named("accountHerokuClient")))), get())) }
    viewModel { GroupMarksViewModel(get(), get()) }
}
