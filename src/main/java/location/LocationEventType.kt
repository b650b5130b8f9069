package location

/**
 * The state a WeatherUpdateEvent reports to LocationTracker's listeners.
 */
enum class LocationEventType {
    FETCHING_LOCATION,
    LOCATION_UPDATED,
    LOCATION_UPDATE_FAILED,
    LOCATION_DISABLED,
    MOCK_GPS_ENABLED,
    WEATHER_UPDATED,
    WEATHER_UPDATE_FAILED,
    WEATHER_CITY_UPDATED,
    POLLUTION_UPDATE_FAILED;

    companion object {
        /** LocationTracker's name for a new location from the updates: the one its listeners read. */
        @JvmField
        val LOCATION_DETECTED = LOCATION_UPDATED
    }
}
