/*
 * getAll is a plain flow while changes suspend; every change names tags by title, so two tags
 * sharing a title cannot be told apart.
 */
package tagrepository

import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey
import kotlinx.coroutines.flow.Flow

/**
 * The user's lesson tags: the stored list and every change to it; a tag is known by its title.
 */
interface LessonTagsRepository {
    fun getAll(): Flow<Result<List<LessonTag>>>

    suspend fun addTag(tag: LessonTag)

    suspend fun removeTag(title: String)

    suspend fun addTagToLesson(tagTitle: String, key: LessonTagKey)

    suspend fun removeTagFromLesson(tagTitle: String, key: LessonTagKey)
}
