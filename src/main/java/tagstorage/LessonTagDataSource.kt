/*
 * Keeps the whole tag list as one JSON string; every save rewrites it entirely.
 */
package tagstorage

import app.asset.SharedPreferencesDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The preferences key the tags are stored under. */
private const val TAGS_KEY = "com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia"

/**
 * The local store of the lesson tags: a JSON list in the app's preferences.
 */
class LessonTagDataSource(private val prefDataSource: SharedPreferencesDataSource) {
    fun getTags(): Result<List<LessonTag>> = try {
        // An absent value reads as empty and gives an empty list, not a decode error.
        val json = prefDataSource.getString(TAGS_KEY, "")
        Result.Success(if (json.isEmpty()) emptyList() else Json.decodeFromString<List<LessonTag>>(json))
    } catch (e: Exception) {
        // Malformed JSON becomes a Failure instead of an exception.
        Result.Failure(e)
    }

    fun saveTags(tags: List<LessonTag>) {
        // Unlike getTags, failures here are not caught.
        prefDataSource.putString(TAGS_KEY, Json.encodeToString(tags))
    }
}
