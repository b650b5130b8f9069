// Stand-in for library insides the shrinker named u4.m_2: androidx.emoji2's metadata loader callback
// (app.delegate.MultiDelegate.g), and a DataStore read with a default (H, ChainFunction kind 0),
// which hands on to the preferences.
package u4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.b_2

open class m_2 {
    companion object {
        @JvmStatic
        fun H(preferences: b_2, key: Preferences.Key<*>, default: Any?): Any? = preferences.a()[key] ?: default
    }
}
