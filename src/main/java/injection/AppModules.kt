package injection

import app.di2.NetworkModule
import app.di3.PrimaryDataModule
import app.di3.QuaternaryDataModule
import app.di3.QuinaryDataModule
import app.di3.SecondaryDataModule
import app.di3.TertiaryDataModule
import org.koin.core.module.Module

/**
 * Every Koin module of the program, loaded by App after the context and assets modules.
 */
object AppModules {
    @JvmField
    val modules: List<Module> = listOf(
        authModule,
        QuinaryDataModule.quinaryModule,
        applicationsModule,
        paymentsModule,
        NetworkModule.module,
        mediatorModule,
        app.di.definitions.AppModules.appModule,
        statementsModule,
        scheduleModule,
        tagsModule,
        dialogsModule,
        TertiaryDataModule.tertiaryModule,
        QuaternaryDataModule.quaternaryModule,
        studentsModule,
        advancedSearchModule,
        PrimaryDataModule.primaryModule,
        SecondaryDataModule.secondaryModule,
        deadlinesModule,
    )
}
