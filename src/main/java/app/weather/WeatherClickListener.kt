/*
 * Routes a click on a WeatherView control to one of three actions chosen by the kind fixed at
 * construction. Each action is reported through the view's eventListener.
 */
package app.weather

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import android.view.View
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.list.HideWeather
import pl.obsalix.news.list.ShowWeatherDetails
import pl.obsalix.news.list.ShowWeatherLocation
import pl.obsalix.news.list.type.home.weather.WeatherView

// Click listener shared by several WeatherView controls; kind selects the action.
class WeatherClickListener(@JvmField val view: WeatherView, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                // Only kind 0 logs analytics, and it does so before asking for the details.
                Analytics.trackEvent(AnalyticsEvent.WEATHER_CLICK_MORE)
                view.eventListener.onEvent(ShowWeatherDetails)
            }
            1 -> view.eventListener.onEvent(ShowWeatherLocation)
            else -> {
                // Any kind other than 0 or 1 lands here; the hidden flag is saved in
                // AppPreferences before listeners are told to hide the widget.
                AppPreferences.weatherHidden = true
                view.eventListener.onEvent(HideWeather)
            }
        }
    }
}
