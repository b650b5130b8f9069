// Stand-in for the Firebase app (FirebaseApp, under the app's name) as the in-app update reaches it:
// get(RemoteConfigRegistry) gives the remote config component. Firebase Remote Config is not served
// here, so the component is the stand-in below.
package app.firebase

import app.remoteconfig.RemoteConfigRegistry

class FirebaseCore private constructor() {
    fun get(component: Class<*>): Any? = if (component == RemoteConfigRegistry::class.java) RemoteConfigRegistry.instance else null

    companion object {
        private val instance = FirebaseCore()

        @JvmStatic
        fun getInstance() = instance
    }
}
