package injection

import org.koin.core.module.Module

/**
 * Every Koin module of the program, loaded by App after the context and assets modules.
 */
object AppModules {
    @JvmField
    val modules: List<Module> = listOf(
        authModule,
        scheduleModule,
    )
}
