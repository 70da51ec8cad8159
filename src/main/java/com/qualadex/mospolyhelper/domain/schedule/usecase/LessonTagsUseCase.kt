package com.qualadex.mospolyhelper.domain.schedule.usecase

import tagrepository.LessonTagsRepository

/**
 * The lesson tags, for the tags screen.
 */
class LessonTagsUseCase(val repository: LessonTagsRepository)
