package injection

import app.di3.InfoRepositoryProvider
import app.di3.InfoUseCaseProvider
import app.di3.InfoViewModelProvider
import com.qualadex.mospolyhelper.domain.account.info.InfoRepository
import com.qualadex.mospolyhelper.domain.account.info.usecase.InfoUseCase
import info.InfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The profile info chain, with the providers app/di3/PrimaryDataModule names. PrimaryDataModule
 * registers the same three once its deadlines classes exist; this module goes then.
 */
val infoModule = module {
    single { InfoRepositoryProvider.INSTANCE(this, it) as InfoRepository }
    single { InfoUseCaseProvider.INSTANCE(this, it) as InfoUseCase }
    viewModel { InfoViewModelProvider.INSTANCE(this, it) as InfoViewModel }
}
