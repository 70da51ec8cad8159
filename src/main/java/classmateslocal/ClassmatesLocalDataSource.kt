/*
 * Caches the classmates list as a single JSON string in preferences: set replaces the whole stored
 * list, and get decodes it back or gives null.
 */
package classmateslocal

import app.asset.SharedPreferencesDataSource
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The stored copy of the classmates list, as JSON in the preferences; null when there is none.
 */
class ClassmatesLocalDataSource(private val prefDataSource: SharedPreferencesDataSource) {
    /**
     * An absent key reads as the empty default, which takeIf turns into null without decoding; any
     * decode exception also gives null; a stored "[]" gives an empty list, not null.
     */
    fun get(): List<Classmate>? = try {
        prefDataSource.getString(KEY, "").takeIf { it.isNotEmpty() }?.let { Json.decodeFromString<List<Classmate>>(it) }
    } catch (e: Exception) {
        null
    }

    fun set(classmates: List<Classmate>) = prefDataSource.putString(KEY, Json.encodeToString(classmates))

    private companion object {
        const val KEY = "Classmates"
    }
}
