/*
 * Registers one Mediator keyed by strings, shared app-wide.
 */
package injection

import org.koin.dsl.module
import viewmodel.Mediator

/**
 * The mediator that the view models share.
 */
val mediatorModule = module {
    single { Mediator<String, Any>() }
}
