// Stand-in for Firebase Remote Config's component (firebase-config is not served here): each named
// config fetches nothing; fetchAndActivate completes with false (no new values activated).
package app.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteConfigRegistry private constructor() {
    fun getConfig(name: String) = RemoteConfig(name)

    class RemoteConfig(val name: String) {
        fun fetchAndActivate(): Task<Any?> = Tasks.forResult(false)
    }

    companion object {
        @JvmField
        val instance = RemoteConfigRegistry()
    }
}
