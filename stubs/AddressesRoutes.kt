// A stand-in for the app's remote servers (building addresses), not the real thing: it serves the
// top-level "addresses" section of stubs/data.json.
package stubs

fun Routes.addressesRoutes() {
    get("/account/addresses") { req ->
        json(req.server.section("addresses"))
    }
}
