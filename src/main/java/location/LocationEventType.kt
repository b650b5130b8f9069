package location

/**
 * The state a WeatherUpdateEvent reports to LocationTracker's listeners.
 */
enum class LocationEventType {
    FETCHING_LOCATION,
    LOCATION_DETECTED,
    LOCATION_UPDATED,
    LOCATION_UPDATE_FAILED,
    LOCATION_DISABLED,
    MOCK_GPS_ENABLED,
    WEATHER_UPDATED,
    WEATHER_UPDATE_FAILED,
    WEATHER_CITY_UPDATED,
    POLLUTION_UPDATE_FAILED,
}
