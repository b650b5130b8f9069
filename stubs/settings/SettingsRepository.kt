// Stand-in for a library's settings cache kept in DataStore preferences; reached only from
// app.callbacks2.ActionDispatcher kind 3, which no app code creates.
package settings

import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.stringPreferencesKey

interface SettingsRepository {
    fun applyValue(preferences: b_2, value: String)

    companion object {
        @JvmField
        val VALUE_KEY = stringPreferencesKey("value")
    }
}
