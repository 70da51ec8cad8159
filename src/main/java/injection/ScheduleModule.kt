/*
 * Builds the Room database once and hands its version DAO to the schedule repository; the
 * remaining gets resolve by type from the loaded modules.
 */
package injection

import app.di.migrations.ScheduleMigrations
import androidx.room.Room
import androidx.preference.PreferenceManager
import app.schedule.ScheduleRepository
import app.schedule.ScheduleUseCase
import app.schedule.calendar.CalendarViewModel
import app.schedule.remote.GroupInfoRemoteDataSource
import com.qualadex.mospolyhelper.data.core.local.AppDatabase
import com.qualadex.mospolyhelper.features.ui.schedule.ScheduleViewModel
import com.qualadex.mospolyhelper.features.ui.schedule.ids.ScheduleIdsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import schedule.groupinfo.GroupInfoApi
import users.ScheduleUsersViewModel

/**
 * The schedule: the app's database, the sources and schedules, group info and the schedule screens.
 */
val scheduleModule = module {
    single {
        // The registered migration lets an existing database upgrade instead of Room failing on a
        // version change.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database")
            .addMigrations(ScheduleMigrations.migration).build()
    }
    // Takes the DAO from the database single above rather than opening a second database.
    single { ScheduleRepository(get(named("accountHerokuClient")), get(), get<AppDatabase>().scheduleVersionDao()) }
    single { ScheduleUseCase(get()) }
    // The API object is built inline, so nothing else can request it.
    single { GroupInfoRemoteDataSource(GroupInfoApi(get(named("accountHerokuClient")))) }
    // Hands the view model the default preferences directly rather than
    // SharedPreferencesDataSource.
    viewModel { ScheduleViewModel(get(), get(), PreferenceManager.getDefaultSharedPreferences(androidContext())) }
    viewModel { ScheduleUsersViewModel(get()) }
    viewModel { CalendarViewModel(get()) }
    viewModel { ScheduleIdsViewModel(get(), get()) }
}
