// Stand-in for Firebase In-App Messaging display's shrunk auto-dismiss owner (library insides
// reached only from app.delegate.MultiDelegate.onFinish): the activity and display controller.
package nc

import android.app.Activity

class c_2(@JvmField val u: Activity, @JvmField val w: Controller) {
    class Controller {
        @JvmField
        var y: Any? = null

        @JvmField
        var z: Any? = null

        fun c(activity: Activity) {
        }
    }
}
