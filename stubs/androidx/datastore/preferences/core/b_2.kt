// The shrunk names of DataStore's MutablePreferences (b_2) and Preferences.Key (f_2), handing on to
// the real library; reached only from library branches of app.callbacks.CallbackDispatcher (kind 8)
// and app.callbacks2.ActionDispatcher (kind 3).
package androidx.datastore.preferences.core

typealias f_2 = Preferences.Key<*>

class b_2(private val preferences: MutablePreferences) {
    fun a(): Map<Preferences.Key<*>, Any> = preferences.asMap()

    fun c(key: Preferences.Key<*>) {
        preferences.remove(key)
    }

    @Suppress("UNCHECKED_CAST")
    fun d(key: Preferences.Key<*>, value: Any) {
        preferences[key as Preferences.Key<Any>] = value
    }

    /** The shrunk name of the set-valued put. */
    fun e(key: Preferences.Key<*>, value: Any) = d(key, value)
}
