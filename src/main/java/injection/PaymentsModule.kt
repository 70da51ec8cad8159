/*
 * Both are singletons; the data source receives the client by type, and the client reuses the
 * named account servers' client.
 */
package injection

import org.koin.core.qualifier.named
import org.koin.dsl.module
import payments.remote.PaymentsRemoteDataSource
import paymentsapi.PaymentsApi

/**
 * Payments: the client and the data source that decodes a student's contracts.
 */
val paymentsModule = module {
    single { PaymentsApi(get(named("accountHerokuClient"))) }
    single { PaymentsRemoteDataSource(get()) }
}
