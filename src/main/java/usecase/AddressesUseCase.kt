/*
 * Passes the address request, with fromRemote unchanged, to the repository and moves the
 * repository's work off the collector's thread.
 */
package usecase

import app.addresses.AddressesRepository
import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AddressesUseCase(private val repository: AddressesRepository) {

    /**
     * flowOn affects only the upstream: the repository's flow runs on the IO pool, while
     * collectors receive values in their own context.
     */
    fun getAddresses(fromRemote: Boolean): Flow<AddressMap?> {
        // The repository reads files and the server with blocking calls.
        return repository.getAddresses(fromRemote).flowOn(Dispatchers.IO)
    }
}
