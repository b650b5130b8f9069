package app.delegate

import android.view.View
import app.update.AppConfig
import app.update.UpdateListener
import pl.obsalix.news.MainActivity
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView

/**
 * MainActivity's helpers: the snackbar host, the bottom bar, and the in-app update controller that
 * hands the activity's lifecycle on to its update listener.
 */
class MainViewDelegate(
    val activity: MainActivity,
    val snackbarView: View,
    val bottomNavigation: () -> ObsalixBottomNavigationView
) {
    val updateController = UpdateController()

    class UpdateController {
        private var listener: UpdateListener? = null
        private var initialized = false

        fun initialize() {
            initialized = true
        }

        /** The listener gets the update config and starts once the controller is initialized. */
        fun setListener(listener: UpdateListener) {
            this.listener = listener
            if (initialized) {
                listener.onStart()
                listener.onConfigChanged(AppConfig())
            }
        }

        fun onResume() {
            listener?.onResume()
        }

        fun onStop() {
            listener?.onStop()
        }
    }
}
