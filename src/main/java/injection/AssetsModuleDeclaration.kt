/*
 * A module body held as an object: invoking it on a Module registers one lazily built asset reader
 * over the held AssetManager.
 */
package injection

import android.content.res.AssetManager
import app.asset.AssetTextReader
import org.koin.core.module.Module

/**
 * The body of the assets module that App loads: the app's bundled files, read through [assetManager].
 */
class AssetsModuleDeclaration(private val assetManager: AssetManager) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { AssetTextReader(assetManager) }
    }
}
