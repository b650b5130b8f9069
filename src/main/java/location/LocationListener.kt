package location

/**
 * Registered with LocationTracker.addListener; gets every event the tracker dispatches.
 */
interface LocationListener {
    fun onLocationStateChanged(event: WeatherUpdateEvent)
}
