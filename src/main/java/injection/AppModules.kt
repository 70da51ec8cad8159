/*
 * Gathers every feature module into one list for Koin's startup; singles are built lazily on first
 * request, so list order does not decide construction order.
 */
package injection

import app.di.network.NewsDataModule
import app.di.account.DeadlinesInfoDataModule
import app.di.account.StudentsDataModule
import app.di.account.MarksDataModule
import app.di.account.MarksDeadlinesDataModule
import app.di.account.ClassmatesDataModule
import org.koin.core.module.Module

/**
 * Every Koin module of the program, loaded by App after the context and assets modules.
 */
object AppModules {
    /**
     * Exposes a static field so Java reads AppModules.modules directly; the appModule entry comes
     * from a different object of the same name, hence its full path.
     */
    @JvmField
    val modules: List<Module> = listOf(
        authModule,
        MarksDataModule.marksModule,
        applicationsModule,
        paymentsModule,
        NewsDataModule.newsModule,
        mediatorModule,
        app.di.definitions.AppModules.appModule,
        statementsModule,
        scheduleModule,
        tagsModule,
        dialogsModule,
        ClassmatesDataModule.classmatesModule,
        StudentsDataModule.studentsModule,
        teachersModule,
        advancedSearchModule,
        DeadlinesInfoDataModule.deadlinesInfoModule,
        MarksDeadlinesDataModule.marksDeadlinesModule,
        deadlinesModule,
    )
}
