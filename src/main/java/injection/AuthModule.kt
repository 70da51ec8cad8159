/*
 * Most definitions delegate to INSTANCE provider objects given the scope and parameters; each cast
 * fixes the type Koin registers the result under.
 */
package injection

import accountgateway.AuthHerokuClient
import androidx.preference.PreferenceManager
import app.asset.SharedPreferencesDataSource
import app.di.network.HttpClientDefinition
import app.di.account.AuthRepositoryProvider
import app.di.account.SignInViewModelProvider
import app.di.account.AuthHerokuClientProvider
import auth.AuthRepository
import auth.AuthUseCase
import compositegateway.AuthRepositoryImpl
import gatewayui.SignInViewModel
import io.ktor.client.HttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The account session: the account servers' HTTP client, the app's preferences and the sign-in chain.
 */
val authModule = module {
    // Every account client in the other modules asks for this one instance by this name.
    single(named("accountHerokuClient")) { HttpClientDefinition.INSTANCE(this, it) as HttpClient }
    // Needs androidContext set at startup before anything first requests it.
    single { SharedPreferencesDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }
    single { AuthHerokuClientProvider.INSTANCE(this, it) as AuthHerokuClient }
    // Cast to the implementation yet bound as AuthRepository; a provider result of another type
    // fails at first request.
    single<AuthRepository> { AuthRepositoryProvider.INSTANCE(this, it) as AuthRepositoryImpl }
    single { AuthUseCase(get()) }
    viewModel { SignInViewModelProvider.INSTANCE(this, it) as SignInViewModel }
}
