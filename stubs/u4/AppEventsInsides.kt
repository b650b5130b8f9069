// Stand-ins for the Facebook SDK's app-events insides the shrinker renamed (reached only from
// DispatchTask kinds 9, 10, 11, 15 and 17): the access-token/app pair, an event, the session
// state, the logger, the flush enums and the graph request builder; no event leaves the device.
package u4

import android.content.Context
import android.os.Bundle

class b_2

class e_2

class v_2

enum class j_2 { AUTO, EXPLICIT_ONLY }

enum class n_2 { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

object i_2 {
    @JvmStatic
    fun j(accessTokenAppId: b_2, state: v_2) {
    }

    /** A data-store string-set key (ChainFunction kind 0), handed on to datastore. */
    @JvmStatic
    fun p(name: String) = androidx.datastore.preferences.core.stringSetPreferencesKey(name)
}

object g_2 {
    @JvmStatic
    fun a(hash: String, accessToken: Any?, applicationId: String): Any? = null
}

class k(@JvmField val context: Context, @JvmField val applicationId: String?) {
    fun g(parameters: Bundle, eventName: String) {
    }

    fun d(eventName: String, parameters: Bundle) {
    }
}
