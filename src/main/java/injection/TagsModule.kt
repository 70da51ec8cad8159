/*
 * Repository behind its interface, use case and view model, each taking the one before it.
 */
package injection

import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.LessonTagsViewModel
import com.qualadex.mospolyhelper.domain.schedule.usecase.LessonTagsUseCase
import data.schedule.repository.LessonTagsRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tagrepository.LessonTagsRepository
import tagstorage.LessonTagDataSource

/**
 * The lesson tags, kept in the app's preferences, and the tags screen.
 */
val tagsModule = module {
    // The data source's get() finds the SharedPreferencesDataSource registered in the auth module.
    single<LessonTagsRepository> { LessonTagsRepositoryImpl(LessonTagDataSource(get())) }
    single { LessonTagsUseCase(get()) }
    viewModel { LessonTagsViewModel(get()) }
}
