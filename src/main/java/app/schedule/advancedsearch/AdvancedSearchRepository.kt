/*
 * Serves advanced search from one whole-schedule snapshot kept in the preferences. loadData
 * downloads the snapshot and refreshes the kept JSON. getLocalData derives the option lists from
 * the kept lessons, and getSearchData filters those lessons by a source's filters. All three run
 * on the IO dispatcher, and both readers go through kept(), which decodes the stored schedule and
 * flattens it into lessons.
 */
package app.schedule.advancedsearch

import app.asset.SharedPreferencesDataSource
import app.schedule.remote.GetAllScheduleCoroutine
import app.schedule.remote.ScheduleApi
import app.schedule.remote.ScheduleParser
import app.schedule.remote.ScheduleRemoteDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.AdvancedSearchScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import local.LocalData
import search.SearchData

/**
 * The whole schedule (every group's semester and session) that advanced search offers its options
 * from and searches; the last one downloaded is kept in the preferences.
 */
class AdvancedSearchRepository(private val client: HttpClient, private val prefs: SharedPreferencesDataSource) {
    private val serializer = Schedule.Companion().serializer()

    /** Downloads and keeps the whole schedule; when that fails, the kept one's options (null: none). */
    suspend fun loadData(onProgress: (Float) -> Unit): LocalData? = withContext(Dispatchers.IO) {
        val result = supervisorScope {
            // A null source asks for every group, and the default parser with empty filter lists
            // keeps every lesson.
            GetAllScheduleCoroutine(
                ScheduleRemoteDataSource(ScheduleApi(client, null)), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), onProgress
            )(this)
        }
        if (result is Result.Success) prefs.putString(SCHEDULE, Json.encodeToString(serializer, result.data))
        // This runs after success and failure alike, so a failed download still returns the
        // options of whatever was kept before. A failed read gives null.
        getLocalData().getOrNull()
    }

    /** The options of the kept schedule; a failure when none is kept. */
    suspend fun getLocalData(): kotlin.Result<LocalData> = withContext(Dispatchers.IO) {
        runCatching {
            val lessons = kept()
            // Example: groups B, A, A become A, B. Sorting uses string order, so "10" comes before
            // "2".
            fun options(of: (Lesson) -> List<String>) = lessons.flatMap(of).distinct().sorted()
            // Titles and types are single strings per lesson, so each is wrapped in a one-item
            // list.
            LocalData(options { it.groups }, options { it.teachers }, options { it.auditoriums }, options { listOf(it.title) }, options { listOf(it.type) })
        }
    }

    /** The kept lessons that [source]'s filters admit; null when no schedule is kept. */
    suspend fun getSearchData(source: AdvancedSearchScheduleSource): SearchData? = withContext(Dispatchers.IO) {
        val filters = source.filters
        val parser = ScheduleParser(filters.titles)
        // Any failure in reading or decoding the kept schedule gives null, not an empty result.
        runCatching { kept() }.getOrNull()?.let { lessons ->
            SearchData(lessons.filter { parser.admits(it, filters.groups, filters.teachers, filters.auditoriums, filters.types) })
        }
    }

    private fun kept() = Json.decodeFromString(serializer, prefs.getString(SCHEDULE, "")).dailySchedules.flatten().flatMap { it.lessons }

    private companion object {
        const val SCHEDULE = "AdvancedSearchSchedule"
    }
}
