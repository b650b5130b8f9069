package app.navigator

import android.os.Bundle
import androidx.navigation.NavController
import app.log.Logger

/**
 * Navigates to [resId] (an action of the current destination or a destination of the graph) when
 * this controller knows it; an unknown id is logged instead of throwing.
 */
fun NavController.navigateSafely(resId: Int, args: Bundle?) {
    if (currentDestination?.getAction(resId) == null && graph.findNode(resId) == null) {
        Logger.warn("navigateSafely: no route to %s from %s", resId, currentDestination?.label)
        return
    }
    navigate(resId, args)
}
