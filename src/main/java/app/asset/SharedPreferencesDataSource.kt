/*
 * Wraps a SharedPreferences store with string reads and writes, and republishes every change
 * notification as its key on a flow. The listener is registered in init, so it is active from
 * construction. Each callback launches the emit on this object's own IO scope.
 */
package app.asset

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SharedPreferencesDataSource(
    private val prefs: SharedPreferences,
) : SharedPreferences.OnSharedPreferenceChangeListener,
    CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * replay = 1 gives a new collector the most recently changed key; a null key is passed through
     * as emitted.
     */
    private val changes = MutableSharedFlow<String?>(replay = 1)
    val changesFlow: Flow<String?> = changes

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    fun getString(key: String, defaultValue: String?): String {
        // If the key is absent and defaultValue is null, the !! throws a NullPointerException
        // instead of returning null.
        return prefs.getString(key, defaultValue)!!
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        launch {
            changes.emit(key)
        }
    }
}
