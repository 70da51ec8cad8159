/*
 * Keeps schedule sources and schedules across launches. The selected and favorite sources live in
 * two StateFlows, and every change is also written to the preferences as JSON. getSchedule serves
 * a source's schedule from the preferences cache, then downloads it again through
 * GetAllScheduleCoroutine with the source's filters. A successful download replaces both the
 * cached JSON and the download time, and both are stored under the same per-source key.
 */
package app.schedule

import app.asset.SharedPreferencesDataSource
import app.schedule.remote.GetAllScheduleCoroutine
import app.schedule.remote.SCHEDULE_HOST
import app.schedule.remote.ScheduleApi
import app.schedule.remote.ScheduleIds
import app.schedule.remote.ScheduleParser
import app.schedule.remote.ScheduleRemoteDataSource
import app.util.Result
import com.qualadex.mospolyhelper.data.schedule.model.ScheduleVersionDb
import com.qualadex.mospolyhelper.domain.schedule.model.AdvancedSearchScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import schedule.ScheduleVersionDao
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The schedule sources (kept in the preferences), each source's downloaded schedule (cached in the
 * preferences, its download time in ScheduleVersionDb) and the ids sources are picked from.
 */
class ScheduleRepository(
    private val client: HttpClient,
    private val prefs: SharedPreferencesDataSource,
    private val versionDao: ScheduleVersionDao
) {
    private val sourceSerializer = ScheduleSource.Companion().serializer()
    private val scheduleSerializer = Schedule.Companion().serializer()

    /**
     * An empty stored value yields null instead of being decoded.
     */
    val selectedSource = MutableStateFlow(
        prefs.getString(SELECTED_SOURCE, "").takeIf { it.isNotEmpty() }?.let { Json.decodeFromString(sourceSerializer, it) }
    )
    /**
     * Exposed read-only; setFavoriteSources is the only writer and casts it back to
     * MutableStateFlow. When nothing is stored, the default decodes to an empty list.
     */
    val favoriteSources: StateFlow<List<ScheduleSource>> =
        MutableStateFlow(Json.decodeFromString(ListSerializer(sourceSerializer), prefs.getString(FAVORITE_SOURCES, "[]")))

    fun setSelectedSource(source: ScheduleSource?) {
        selectedSource.value = source
        // A null source is stored as an empty string, which the initializer above reads back as
        // null.
        prefs.putString(SELECTED_SOURCE, source?.let { Json.encodeToString(sourceSerializer, it) } ?: "")
    }

    fun setFavoriteSources(sources: List<ScheduleSource>) {
        (favoriteSources as MutableStateFlow).value = sources
        prefs.putString(FAVORITE_SOURCES, Json.encodeToString(ListSerializer(sourceSerializer), sources))
    }

    /**
     * The cached schedule first, if any; then, unless it was downloaded today, the downloaded one.
     * A failed download is emitted only when nothing is cached.
     */
    fun getSchedule(source: ScheduleSource): Flow<Result<Schedule>> = flow {
        emit(Result.Loading)
        val cached = prefs.getString(SCHEDULE + source.key, "").takeIf { it.isNotEmpty() }
            ?.let { Json.decodeFromString(scheduleSerializer, it) }
        cached?.let { emit(Result.Success(it)) }
        val downloaded = versionDao.getVersion(source.key)?.downloadingDateTime
        // Example: a schedule that is cached and was downloaded at 09:00 today stops here after
        // its cached emission. One downloaded at 23:50 yesterday falls through and is downloaded
        // again. With no cache, the download always runs.
        if (cached != null && downloaded != null &&
            Instant.ofEpochMilli(downloaded).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
        ) return@flow
        // Only advanced-search sources carry filters; for every other source each filter list is
        // empty.
        val filters = (source as? AdvancedSearchScheduleSource)?.filters
        // The trailing empty lambda is the progress callback, so progress is discarded here. The
        // supervisor scope is passed in as the download's coroutine scope.
        val result = supervisorScope {
            GetAllScheduleCoroutine(
                ScheduleRemoteDataSource(ScheduleApi(client, source), ScheduleParser(filters?.titles.orEmpty())), filters?.groups.orEmpty(), emptyList(),
                filters?.teachers.orEmpty(), filters?.auditoriums.orEmpty(), filters?.types.orEmpty()
            ) {}(this)
        }
        // The version row is written only after the JSON is stored, and only when the download
        // succeeded.
        if (result is Result.Success) {
            prefs.putString(SCHEDULE + source.key, Json.encodeToString(scheduleSerializer, result.data))
            versionDao.setVersion(ScheduleVersionDb(source.key, System.currentTimeMillis()))
        }
        // A failure after a cached emission is dropped, leaving the cached schedule as the last
        // value.
        if (result is Result.Success || cached == null) emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getIds(): ScheduleIds = client.get("$SCHEDULE_HOST/account/schedule-ids")

    /** Every advanced search has the prefix "av_": its filters tell one cached schedule from another. */
    private val ScheduleSource.key get() = prefix + ((this as? AdvancedSearchScheduleSource)?.filters?.hashCode() ?: "")

    private companion object {
        const val SELECTED_SOURCE = "SelectedScheduleSource"
        const val FAVORITE_SOURCES = "FavoriteScheduleSources"
        const val SCHEDULE = "Schedule_"
    }
}
