// A stand-in for the app's remote servers (dialogs and messages), not the real thing: it serves and
// changes each account's dialogs under the "dialogs" key of stubs/data.json, in memory only.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

/** The signed-in account's part: its name as an author and its dialogs, each with its messages. */
private fun StubRequest.mine(): JsonObject =
    server.section("dialogs").jsonObject[requireAccount().login]?.jsonObject ?: notFound("no dialogs for this account")

private fun StubRequest.dialogs() = mine().getValue("dialogs").objects()

private fun StubRequest.dialog(key: String) = dialogs().find { it.text("dialogKey") == key } ?: notFound("no dialog $key")

private fun JsonObject.messages() = getValue("messages").objects()

/** Replaces [old] with [new] among the account's dialogs and answers with its messages. */
private fun StubRequest.replace(old: JsonObject, new: JsonObject): StubResponse {
    val all = server.section("dialogs").jsonObject
    val login = requireAccount().login
    val dialogs = dialogs().map { if (it == old) new else it }
    server.setSection("dialogs", JsonObject(all + (login to JsonObject(mine() + ("dialogs" to JsonArray(dialogs))))))
    return json(new.getValue("messages"))
}

private fun JsonObject.withMessages(messages: List<JsonElement>) = JsonObject(this + ("messages" to JsonArray(messages)))

fun Routes.dialogsRoutes() {
    get("/account/dialogs") { req ->
        json(JsonArray(req.dialogs().map { JsonObject(it - "messages") }))
    }
    get("/account/dialog") { req ->
        val key = req.header("dialogKey") ?: badRequest("missing dialogKey header")
        json(req.dialog(key).getValue("messages"))
    }
    post("/account/message") { req ->
        val key = req.jsonField("dialogKey")
        val text = req.jsonField("message").trim().ifEmpty { badRequest("empty message") }
        val files = (req.jsonBody().jsonObject["fileNames"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
        val dialog = req.dialog(key)
        val message = buildJsonObject {
            put("author", req.mine().text("author"))
            put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
            put("message", text)
            put("isOwn", true)
            put("removeUrl", UUID.randomUUID().toString())
            put("attachments", JsonArray(files.map {
                buildJsonObject { put("url", "https://helper-api.example/files/$it"); put("name", it) }
            }))
        }
        req.replace(dialog, dialog.withMessages(dialog.messages() + message))
    }
    delete("/account/message") { req ->
        val removeKey = req.header("removeKey") ?: badRequest("missing removeKey header")
        val dialog = req.dialogs()
            .find { dialog -> dialog.messages().any { it.text("removeUrl") == removeKey } }
            ?: notFound("no message $removeKey")
        req.replace(dialog, dialog.withMessages(dialog.messages().filter { it.text("removeUrl") != removeKey }))
    }
}
