/*
 * Keeps lesson tags in a storage data source and pushes each resulting tag list, or failure, to
 * subscribers through one shared flow. Each mutating method reads the whole list, builds a new
 * one, saves it and then emits it on the IO dispatcher. Titles are matched ignoring case, so the
 * title identifies a tag. getAll starts with a fresh read and then relays what the mutators emit
 * afterward.
 */
package data.schedule.repository

import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey
import com.qualadex.mospolyhelper.domain.schedule.model.tag.TagError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.tags.TagSaveException
import tagrepository.LessonTagsRepository
import tagstorage.LessonTagDataSource

internal class LessonTagsRepositoryImpl(
    private val tagDataSource: LessonTagDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LessonTagsRepository {
    /**
     * With no replay, only collectors already inside getAll see an emission, and the 64-slot
     * buffer lets emit return without waiting on slow collectors until it fills.
     */
    private val tagsFlow =
        MutableSharedFlow<Result<List<LessonTag>>>(extraBufferCapacity = 64)

    // Emits the stored tags first, then every later change
    override fun getAll(): Flow<Result<List<LessonTag>>> = flow {
        emit(tagDataSource.getTags())
        emitAll(tagsFlow)
    }.flowOn(ioDispatcher)

    override suspend fun removeTagFromLesson(tagTitle: String, key: LessonTagKey) {
        withContext(ioDispatcher) {
            // A failed read goes to collectors, as in addTag, instead of an exception for the caller.
            val tags = when (val stored = tagDataSource.getTags()) {
                is Result.Success -> stored.data
                else -> return@withContext tagsFlow.emit(stored)
            }
            val lessonTags =
                tags.map {
                    // Only the tag whose title equals tagTitle ignoring case changes; for example,
                    // tagTitle "exam" edits a tag titled "Exam".
                    if (it.title.equals(tagTitle, true)) {
                        it.copy(lessons = it.lessons.filter { k -> k != key })
                    } else {
                        it
                    }
                }
            tagDataSource.saveTags(lessonTags)
            tagsFlow.emit(Result.Success(lessonTags))
        }
    }

    override suspend fun addTag(tag: LessonTag) {
        withContext(ioDispatcher) {
            // An empty title fails before storage is read, and that failure is still emitted to
            // collectors.
            val result = if (tag.title.isEmpty()) {
                Result.Failure(TagSaveException(TagError.EmptyTitle))
            } else {
                val tagsResult = tagDataSource.getTags()
                kotlin.runCatching {
                    // A non-success read makes this cast throw, which runCatching turns into a
                    // Failure result, just like the duplicate check below.
                    val tags = (tagsResult as Result.Success<List<LessonTag>>).data
                    if (tags.any { it.title.equals(tag.title, true) }) {
                        throw TagSaveException(TagError.AlreadyExist)
                    }
                    val lessonTags = (tags + tag).toList()
                    tagDataSource.saveTags(lessonTags)
                    Result.Success(lessonTags)
                }.getOrElse { Result.Failure(it) }
            }

            // Success and failure both go only to collectors; addTag itself returns nothing.
            tagsFlow.emit(result)
        }
    }

    override suspend fun removeTag(title: String) {
        withContext(ioDispatcher) {
            val tags = when (val stored = tagDataSource.getTags()) {
                is Result.Success -> stored.data
                else -> return@withContext tagsFlow.emit(stored)
            }
            // Drops every tag whose title matches ignoring case; when none matches, the same list
            // is saved again.
            val remainingTags =
                tags.filter { !it.title.equals(title, true) }
            tagDataSource.saveTags(remainingTags)
            tagsFlow.emit(Result.Success(remainingTags))
        }
    }

    override suspend fun addTagToLesson(tagTitle: String, key: LessonTagKey) {
        withContext(ioDispatcher) {
            val tags = when (val stored = tagDataSource.getTags()) {
                is Result.Success -> stored.data
                else -> return@withContext tagsFlow.emit(stored)
            }
            // Tags other than the matched one pass through unchanged, so the saved list keeps its
            // order and size.
            val lessonTags =
                tags.map {
                    if (it.title.equals(tagTitle, true)) {
                        it.copy(lessons = it.lessons + key)
                    } else {
                        it
                    }
                }
            tagDataSource.saveTags(lessonTags)
            tagsFlow.emit(Result.Success(lessonTags))
        }
    }
}
