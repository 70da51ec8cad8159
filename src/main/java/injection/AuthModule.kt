package injection

import accountgateway.HerokuAccountGateway
import androidx.preference.PreferenceManager
import app.asset.SharedPreferencesDataSource
import app.di2.EngineDefinition
import app.di3.CompositeGatewayProvider
import app.di3.GatewayViewModelProvider
import app.di3.HerokuAccountGatewayProvider
import auth.AuthRepository
import auth.AuthUseCase
import compositegateway.CompositeGateway
import gatewayui.GatewayViewModel
import io.ktor.client.HttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The account session: the account servers' HTTP client, the app's preferences and the sign-in chain.
 */
val authModule = module {
    single(named("accountHerokuClient")) { EngineDefinition.INSTANCE(this, it) as HttpClient }
    single { SharedPreferencesDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }
    single { HerokuAccountGatewayProvider.INSTANCE(this, it) as HerokuAccountGateway }
    single<AuthRepository> { CompositeGatewayProvider.INSTANCE(this, it) as CompositeGateway }
    single { AuthUseCase(get()) }
    viewModel { GatewayViewModelProvider.INSTANCE(this, it) as GatewayViewModel }
}
