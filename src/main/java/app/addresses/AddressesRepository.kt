/*
 * Returns a flow whose values may be null. The Boolean flag is its only input.
 */
package app.addresses

import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap
import kotlinx.coroutines.flow.Flow

interface AddressesRepository {
    fun getAddresses(downloadFromRemoteIfAbsent: Boolean): Flow<AddressMap?>
}
