/*
 * Fetches the group list JSON as raw text from a fixed GitHub URL through the injected Ktor
 * client.
 */
package schedule.groupinfo

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url

class GroupInfoApi(private val client: HttpClient){
    /**
     * The declared String return type makes the client read the whole response body as text.
     */
    suspend fun get() : String =
        client.get{
            url("https://raw.githubusercontent.com/example-org/up-to-date-information/master/schedule-info/groups.json")
        }

    companion object
}
