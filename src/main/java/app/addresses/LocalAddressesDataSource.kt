/*
 * Reads and writes one JSON file in the app's internal files directory, which holds the whole
 * address map.
 */
package app.addresses

import android.content.Context
import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

/**
 * The addresses last downloaded, kept in a file of the app.
 */
class LocalAddressesDataSource(context: Context) {
    private val file = File(context.filesDir, "addresses.json")

    /**
     * A missing file gives null, but a file that fails to decode makes decodeJson throw to the
     * caller.
     */
    fun readAddressesFromLocalStorage(): AddressMap? =
        if (file.exists()) file.readText().decodeJson<AddressMap>() else null

    fun writeAddressesToLocalStorage(addresses: AddressMap) {
        file.writeText(Json.encodeToString(addresses))
    }
}
