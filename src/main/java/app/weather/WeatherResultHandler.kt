/*
 * Handles one of three results for a WeatherView, selected by kind. The results are a trigger that
 * either loads air quality or announces a weather update depending on the month, a Disposable for
 * an update in progress, and a chosen WeatherCity. Each branch casts result to the type it
 * expects, so a kind paired with the wrong value throws ClassCastException.
 */
package app.weather

import app.disposables.Disposable
import java.time.LocalDate
import location.LocationEventType
import location.LocationTracker
import location.WeatherUpdateEvent
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.list.type.home.weather.WeatherView
import weather.WeatherCity

// Callback shared by several WeatherView results; kind selects which one is handled.
class WeatherResultHandler(@JvmField val view: WeatherView, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // January to March and September to December load air quality; a date in June, for
                // example, takes the else branch. result is ignored here.
                if (LocalDate.now().monthValue in 1..3 || LocalDate.now().monthValue in 9..12) {
                    view.loadAirQuality(AppPreferences.weatherCityId)
                } else {
                    LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.WEATHER_UPDATED, null))
                }
            }
            1 -> {
                // Keeps the Disposable in the view's collection, then shows the updating state and
                // status text.
                view.disposables.add(result as Disposable)
                view.showUpdating()
                view.binding.weatherStatus.setText(R.string.weather_updating)
            }
            else -> {
                val city = result as WeatherCity
                val cityId = city.id.toString()
                // Stores the city's id, name and zone as the current selection, then fetches
                // weather using the same id and zone.
                AppPreferences.weatherCityId = cityId
                AppPreferences.weatherCityName = city.name
                AppPreferences.weatherZoneId = city.zoneId
                view.fetchWeather(cityId, city.zoneId)
            }
        }
    }
}
