/*
 * Downloads the semester and session schedules concurrently in the caller's scope and reports
 * their combined progress to the listener. It then passes both raw results, with the id filters,
 * to the source's parser. Any exception from either download or from parsing is logged and
 * returned as a Failure instead of being thrown.
 */
package app.schedule.remote

import android.util.Log
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetAllScheduleCoroutine(
    private val source: ScheduleRemoteDataSource,
    private val groupIds: Collection<String>,
    private val departmentIds: Collection<String>,
    private val teacherIds: Collection<String>,
    private val roomIds: Collection<String>,
    private val lessonTypeIds: Collection<String>,
    private val progressListener: (Float) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Schedule> {
        val parser = source.parser
        // Both values start at 0, so one download alone reports at most half the total: semester
        // at 0.5 and session at 0 gives 0.25.
        var (semesterProgress, sessionProgress) = 0f to 0f

        try {
            // Overall progress is the mean of both downloads
            val semesterJob = scope.async {
                source.api.download(false) {
                    semesterProgress = it
                    progressListener((semesterProgress + sessionProgress) / 2)
                }
            }
            val sessionJob = scope.async {
                source.api.download(true) {
                    sessionProgress = it
                    progressListener((semesterProgress + sessionProgress) / 2)
                }
            }
            // Both jobs are already running, so awaiting them in turn still waits only as long as
            // the slower download.
            val semesterResult = semesterJob.await()
            val sessionResult = sessionJob.await()

            val schedule = parser.parse(
                semesterResult,
                sessionResult,
                groupIds,
                departmentIds,
                teacherIds,
                roomIds,
                lessonTypeIds
            )

            return Result.Success(schedule)
        } catch (ex: Exception) {
            Log.e(CoroutineScope::class.java.simpleName, "Schedule downloading and parsing exception", ex)
            return Result.Failure(ex)
        }
    }
}
