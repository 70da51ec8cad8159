/*
 * Fetches the raw group info text from the API, decodes it as JSON into GroupsInfo, and returns
 * any fetch or decode exception as a Failure.
 */
package app.schedule.remote

import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.info.GroupsInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import schedule.groupinfo.GroupInfoApi

class GroupInfoRemoteDataSource(
    private val client: GroupInfoApi
) {
    suspend fun fetchGroupInfo(): Result<GroupsInfo> = try {
        Result.Success(Json.decodeFromString<GroupsInfo>(client.get()))
    } catch (ex: Exception) {
        Result.Failure(ex)
    }
}
