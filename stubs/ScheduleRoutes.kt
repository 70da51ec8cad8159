// A stand-in for the app's remote servers (schedule information files), not the real thing: it
// serves the top-level "groups" section of stubs/data.json.
package stubs

fun Routes.scheduleRoutes() {
    get("/example-org/up-to-date-information/master/schedule-info/groups.json") { req ->
        json(req.server.section("groups"))
    }
}
