/*
 * Presents OkHttp Headers through Ktor's StringValues interface, reading the wrapped headers on
 * every call rather than copying them. Name lookups are case-insensitive.
 */
package headers

import okhttp3.Headers
import io.ktor.util.StringValues
import java.util.Collections
import java.util.Locale

class StringValuesAdapter(
    val headers: Headers,
) : StringValues {

    override val caseInsensitiveName: Boolean
        get() = true

    override fun isEmpty(): Boolean = headers.size == 0

    override fun getAll(name: String): List<String>? {
        val values = headers.values(name)
        // OkHttp returns an empty list for an unknown name, and StringValues expects null there.
        return values.ifEmpty { null }
    }

    override fun names(): Set<String> {
        // A case-insensitive sorted set keeps one spelling per name: for Accept then accept, only
        // Accept is kept.
        return sortedSetOf<String>(String.CASE_INSENSITIVE_ORDER).also { set ->
            for (i in 0 until headers.size) {
                set.add(headers.name(i))
            }
        }.let { Collections.unmodifiableSet(it) }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val map = sortedMapOf<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until headers.size) {
            // Values are grouped under the lower-case header name
            val name = headers.name(i).lowercase(Locale.US)
            // Header lines Set-Cookie: a and set-cookie: b end up as one entry, set-cookie -> [a,
            // b], in header order.
            val values = map.getOrPut(name) { ArrayList(2) }
            values.add(headers.value(i))
        }
        return map.entries
    }
}
