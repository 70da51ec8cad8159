package tagrepository

import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNiaKey
import kotlinx.coroutines.flow.Flow

/**
 * The user's lesson tags: the stored list and every change to it; a tag is known by its title.
 */
interface LessonTagsRepository {
    fun getAll(): Flow<Result<List<FenvoNia>>>

    suspend fun addTag(fenvoNia: FenvoNia)

    suspend fun removeTag(title: String)

    suspend fun addTagToLesson(tagTitle: String, key: FenvoNiaKey)

    suspend fun removeTagFromLesson(tagTitle: String, key: FenvoNiaKey)
}
