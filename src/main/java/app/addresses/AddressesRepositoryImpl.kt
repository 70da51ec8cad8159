/*
 * Provides the address map as a one-value flow. Depending on the flag, it tries either a remote
 * download or local storage first, and falls back to the other source if the first yields null.
 * Remote results are cached locally, and local reads fall back to the bundled asset.
 */
package app.addresses

import android.util.Log
import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.asset.AssetTextReader

class AddressesRepositoryImpl(
    private val remoteDataSource: RemoteAddressesDataSource,
    private val localStorageDataSource: LocalAddressesDataSource,
    private val assetsDataSource: AssetTextReader,
) : AddressesRepository {
    override fun getAddresses(
        downloadFromRemoteIfAbsent: Boolean,
    ): Flow<AddressMap?> = flow {
        // When true, remote is tried before local storage and asset; when false, local storage and
        // asset are tried first and remote only if both yield null.
        emit(loadAddresses(downloadFromRemoteIfAbsent) ?: loadAddresses(!downloadFromRemoteIfAbsent))
    }

    private fun loadAddresses(
        fromRemote: Boolean,
    ): AddressMap? {
        return if (fromRemote) {
            val remoteAddresses =
                remoteDataSource.getAddressesFromRemoteRepository()
            if (remoteAddresses != null) {
                // Caching lets later local-first calls return this map without a download.
                localStorageDataSource.writeAddressesToLocalStorage(remoteAddresses)
            }
            remoteAddresses
        }
        else {
            // Falls back to the bundled asset when nothing is cached locally
            localStorageDataSource.readAddressesFromLocalStorage()
                ?: try {
                    assetsDataSource.readAsset("addresses.json").decodeJson<AddressMap>()
                } catch (e: Exception) {
                    null
                }
        }
    }
}
