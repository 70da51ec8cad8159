package tagstorage

import app.asset.SharedPreferencesDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The local store of the lesson tags: a JSON list in the app's preferences.
 */
class LessonTagDataSource(private val prefDataSource: SharedPreferencesDataSource) {
    fun getTags(): Result<List<FenvoNia>> = try {
        val s = prefDataSource.getString(FenvoNia::class.java.name, "")
        Result.Success(if (s.isEmpty()) emptyList() else Json.decodeFromString<List<FenvoNia>>(s))
    } catch (e: Exception) {
        Result.Failure(e)
    }

    fun saveTags(tags: List<FenvoNia>) {
        prefDataSource.putString(FenvoNia::class.java.name, Json.encodeToString(tags))
    }
}
