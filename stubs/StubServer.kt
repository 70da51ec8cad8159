// A stand-in for the app's remote servers, for tests and for running the app by hand here. It is not
// the real thing: it serves made-up data from stubs/data.json and keeps every change in memory.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/** A handler answers one method+path; it throws [StubError] (see [notFound] etc.) to fail. */
typealias Handler = (StubRequest) -> StubResponse

class StubResponse(val status: Int, val body: String, val contentType: String = JSON_TYPE)

class StubError(val status: Int, message: String) : RuntimeException(message)

const val JSON_TYPE = "application/json; charset=utf-8"

fun json(body: JsonElement, status: Int = 200) = StubResponse(status, body.toString())
fun badRequest(why: String): Nothing = throw StubError(400, why)
fun unauthorized(why: String = "unknown or expired session"): Nothing = throw StubError(401, why)
fun notFound(why: String): Nothing = throw StubError(404, why)

/** One page (numbered from 1) of [items]; a page past the end is empty. */
class Page<T>(val pageCount: Int, val currentPage: Int, val items: List<T>)

fun <T> page(items: List<T>, page: Int, size: Int): Page<T> {
    if (page < 1) badRequest("page numbers start at 1")
    val pageCount = maxOf(1, (items.size + size - 1) / size)
    return Page(pageCount, page, items.drop((page - 1) * size).take(size))
}

/** The objects of a JSON array, for handlers that filter or page lists. */
fun JsonElement.objects(): List<JsonObject> = (this as? JsonArray ?: badRequest("not a list")).map {
    it as? JsonObject ?: badRequest("not a list of objects")
}

/** An account of data.json: sign-in fields plus its data sections (marks, deadlines, ...). */
class Account(json: JsonObject) {
    val login = json.getValue("login").jsonPrimitive.content
    val password = json.getValue("password").jsonPrimitive.content
    val studentId = json.getValue("studentId").jsonPrimitive.content
    private val sections = json.toMutableMap()

    fun section(name: String): JsonElement = sections[name] ?: notFound("no $name for this account")
    fun setSection(name: String, value: JsonElement) { sections[name] = value }
}

class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: String,
    /** The account of the session sent (header `sessionId`), or null. */
    val account: Account?,
    val server: StubServer,
) {
    fun header(name: String): String? = headers[name.lowercase()]
    fun param(name: String): String = query[name] ?: badRequest("missing query parameter $name")
    fun intParam(name: String, default: Int): Int =
        query[name]?.let { it.toIntOrNull() ?: badRequest("$name is not a number") } ?: default
    fun requireAccount(): Account = account ?: unauthorized()
    fun jsonBody(): JsonElement =
        try { Json.parseToJsonElement(body) } catch (e: Exception) { badRequest("body is not JSON") }
    fun jsonField(name: String): String =
        ((jsonBody() as? JsonObject)?.get(name) as? JsonPrimitive)?.content ?: badRequest("missing $name")
}

/** The routing table; each area's file adds its routes with an extension function on it. */
class Routes {
    val handlers = HashMap<String, Handler>()
    fun get(path: String, handler: Handler) { handlers["GET $path"] = handler }
    fun post(path: String, handler: Handler) { handlers["POST $path"] = handler }
    fun delete(path: String, handler: Handler) { handlers["DELETE $path"] = handler }
}

class StubServer private constructor(port: Int, dataFile: File) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject.toMutableMap()
    val accounts: List<Account> = data.getValue("accounts").jsonArray.map { Account(it.jsonObject) }
    private val sessions = HashMap<String, Account>()              // access token -> account
    private val refreshTokens = HashMap<String, Pair<String, Account>>() // refresh -> (access, account)
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    private val routes = Routes().apply {
        accountRoutes()
        marksRoutes()
        paymentsRoutes()
        teachersRoutes()
        deadlinesRoutes()
        scheduleRoutes()
        applicationsRoutes()
        newsRoutes()
        addressesRoutes()
        infoRoutes()
        statementsRoutes()
        dialogsRoutes()
        studentsRoutes()
    }

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    init {
        http.createContext("/") { exchange ->
            try { respond(exchange, handle(exchange)) } finally { exchange.close() }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    /** A top-level section of data.json (teachers, groups, ...); [setSection] changes it in memory. */
    @Synchronized fun section(name: String): JsonElement = data[name] ?: notFound("no $name in the data")
    @Synchronized fun setSection(name: String, value: JsonElement) { data[name] = value }

    /** Issues a new session (access token) and refresh token for [account]. */
    @Synchronized fun newSession(account: Account): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[access] = account
        refreshTokens[refresh] = access to account
        return buildJsonObject { put("accessToken", access); put("refreshToken", refresh) }
    }

    /** Trades a refresh token for a new pair; the old pair stops working. */
    @Synchronized fun refreshSession(refreshToken: String): JsonObject {
        val (access, account) = refreshTokens.remove(refreshToken) ?: unauthorized("unknown refresh token")
        sessions.remove(access)
        return newSession(account)
    }

    /** Makes every session answer 401 while refresh tokens stay good. */
    @Synchronized fun expireSessions() = sessions.clear()

    @Synchronized fun expireSession(accessToken: String) { sessions.remove(accessToken) }

    @Synchronized private fun handle(exchange: HttpExchange): StubResponse {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val handler = routes.handlers["$method $path"]
            ?: return error(if (routes.handlers.keys.any { it.endsWith(" $path") }) 405 else 404, "no route $method $path")
        val query = parseQuery(exchange.requestURI.rawQuery)
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() }
        val session = headers["sessionid"]
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = StubRequest(method, path, query, headers, body, session?.let { sessions[it] }, this)
        return try {
            handler(request)
        } catch (e: StubError) {
            error(e.status, e.message ?: "")
        } catch (e: Exception) {
            error(500, e.toString())
        }
    }

    private fun error(status: Int, why: String) = json(buildJsonObject { put("error", why) }, status)

    private fun respond(exchange: HttpExchange, response: StubResponse) {
        val bytes = response.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            decode(parts[0]) to decode(parts.getOrElse(1) { "" })
        }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    companion object {
        /** Starts a server on [port] (0 = a free one) with fresh state from [dataFile]. */
        @JvmStatic @JvmOverloads
        fun start(
            port: Int = 0,
            dataFile: File = File(System.getProperty("stubs.data") ?: "stubs/data.json"),
        ): StubServer = StubServer(port, dataFile)
    }
}

/** By hand: `main [port [data file]]`, port 8089 by default; runs until killed. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.getOrNull(0)?.toInt() ?: 8089,
        File(args.getOrNull(1) ?: System.getProperty("stubs.data") ?: "stubs/data.json"))
    println("stand-in server on ${server.url}")
    Thread.currentThread().join()
}
