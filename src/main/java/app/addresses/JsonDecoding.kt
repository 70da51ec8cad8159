package app.addresses

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/** Decodes this JSON text as a [T]. */
inline fun <reified T> String.decodeJson(): T = Json.decodeFromString(this)
