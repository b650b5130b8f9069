// Stand-in for Firebase Performance's shrunk device cache (Performance is not served here;
// reached only from app.dispatch.DispatchRunnable kind 26).
package app.perf

import android.content.SharedPreferences

class PerfCache {
    @JvmField
    var preferences: SharedPreferences? = null
}
