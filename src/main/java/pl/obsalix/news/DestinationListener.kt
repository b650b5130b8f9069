package pl.obsalix.news

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.log.Logger

/** Follows the screens of the current tab's NavController: each destination shown is logged. */
class DestinationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        Logger.i("destination ${destination.displayName} in ${activity.javaClass.simpleName}")
    }
}
