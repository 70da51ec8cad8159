/*
 * Stores and loads serializable objects as JSON in SharedPreferencesDataSource, and reads the
 * session string. The reified type chooses both the storage key and the serializer.
 */
package app.asset

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// The session and JSON-cached objects, kept the way the account repositories keep them: the
// session under "SessionId", an object as JSON under its class name (nothing cached reads as null).

fun SharedPreferencesDataSource.getSessionId(): String = getString("SessionId", "")

inline fun <reified T> SharedPreferencesDataSource.getObject(): T? = try {
    // Generic arguments never reach the key. Any List type uses the name of java.util.List, so
    // every list type reads and writes the same entry.
    getString(T::class.java.name, "").takeIf { it.isNotEmpty() }?.let { Json.decodeFromString<T>(it) }
} catch (e: Exception) {
    null
}

inline fun <reified T> SharedPreferencesDataSource.putObject(value: T) =
    putString(T::class.java.name, Json.encodeToString(value))
