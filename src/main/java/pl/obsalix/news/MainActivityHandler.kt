/*
 * Serves as a one-argument callback for MainActivity, with the branch fixed by the type given at
 * construction. One branch moves the activity's destination listener from the previous navigation
 * controller to a new one. The other branch stores an incoming location on the activity, clears
 * the activity's disposables, saves the location, and starts an asynchronous request. The trimmed
 * text result of that request becomes AppPreferences.countryCode. The observer is kept in
 * disposables, which the next update clears before starting another request, and the branch ends
 * by refreshing the bottom menu.
 */
package pl.obsalix.news

import androidx.navigation.NavController
import app.log.Logger
import io.reactivex.functions.Consumer
import location.WeatherUpdateEvent
import news.service.ApiClient
import pl.obsalix.news.backend.AppPreferences

/**
 * Type 0 expects a NavController. Every other type expects a location event (WeatherUpdateEvent).
 */
class MainActivityHandler : (Any?) -> Unit {

    @JvmField
    val type: Int
    @JvmField
    val activity: MainActivity

    constructor(activity: MainActivity, type: Int) {
        this.type = type
        this.activity = activity
    }

    override fun invoke(p1: Any?) {

        when (type) {
            0 -> {
                val navController = p1 as NavController
                val currentNavController = activity.currentNavController
                val destinationListener = activity.destinationListener
                // Removal is skipped when the holder or its value is null, so on the first call
                // the listener is only added.
                if (currentNavController != null) {
                    val previousController = currentNavController.value
                    if (previousController != null) {
                        previousController.removeOnDestinationChangedListener(destinationListener)
                    }
                }

                // With a current destination, the listener is called at once with it. None means
                // no call until the next change.
                navController.addOnDestinationChangedListener(destinationListener)
            }
            else -> {
                val event = p1 as WeatherUpdateEvent
                val it = event.location
                // A null location skips everything here, including the refresh.
                if (it != null) {
                    activity.locationData = it
                    val disposable = activity.disposables
                    // disposables.clear() runs before the new observer is added.
                    disposable.clear()
                    if (activity.locationData != null) {
                        AppPreferences.saveLocation(it, activity)
                        val service = ApiClient.service
                        val location = service.getLocation()
                        // The response text is trimmed before it is stored. A result that is not a
                        // String throws ClassCastException inside the mapper.
                        val mapper = { text: Any? -> (text as String).trim() }
                        val single = io.reactivex.internal.operators.single.g_2(location, mapper, 1).g(fg.e_2.b)
                        val mainScheduler = vf.b_2.a()
                        val observer = io.reactivex.internal.observers.h_2(
                            Consumer<Any?> { AppPreferences.countryCode = it as String },
                            Consumer<Throwable> { Logger.e(it) }
                        )
                        // A NullPointerException from subscribe propagates unchanged. Any other
                        // Throwable goes to errors.ErrorUtils.nullPointer, and the result is
                        // thrown. In both cases the observer is never added to disposables and the
                        // bottom menu is not refreshed.
                        try {
                            single.subscribe(io.reactivex.internal.operators.single.j_2(observer, mainScheduler))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw errors.ErrorUtils.nullPointer(e, "subscribeActual failed", e)
                        }
                        disposable.add(observer)
                    }
                    // Runs whenever the location is non-null, whatever the subscription outcome.
                    activity.updateBottomMenu(false)
                }
            }
        }
    }
}
