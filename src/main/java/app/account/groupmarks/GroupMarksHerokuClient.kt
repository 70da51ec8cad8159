/*
 * Fetches either a grade sheet or its marks for one guid with GET requests, and returns each body
 * as a string for the data source to decode.
 */
package app.account.groupmarks

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter

/**
 * Both calls send the session as a header and the guid as a query parameter, and return the raw
 * response text unparsed.
 */
public class GroupMarksHerokuClient(private val client: HttpClient) {
    public suspend fun getGradeSheet(sessionId: String, guid: String): String {
        return client.get("https://grades.example/account/grade-sheet") {
            // parameter appends guid to the query string and encodes any characters a URL can't
            // hold as they are.
            parameter("guid", guid)
            header("sessionId", sessionId)
        }
    }

    public suspend fun getGradeSheetMarks(sessionId: String, guid: String): String {
        return client.get("https://grades.example/account/grade-sheet-marks") {
            parameter("guid", guid)
            header("sessionId", sessionId)
        }
    }

    public companion object
}
