package app.weather

/**
 * Which location icon the weather card shows.
 */
enum class WeatherLocationMode {
    WEATHER_BY_LOCATION,
    WEATHER_NO_LOCATION,
    WEATHER_WITHOUT_LOCATION,
}
