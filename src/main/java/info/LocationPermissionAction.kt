/*
 * Handles the answer to the weather location question. Kind 0 enables location for weather and
 * asks LocationTracker for a location on behalf of the fragment. Any other kind disables it and
 * sends the fragment to its next step. Both branches record that the question was shown and log
 * the choice to analytics.
 */
package info

import functions.Action
import pl.obsalix.news.backend.AppPreferences

class LocationPermissionAction(
    private val fragment: pl.obsalix.news.info.WeatherInfoFragment,
    private val kind: Int
) : Action {

    override fun invoke() {
        when (kind) {
            0 -> {
                AppPreferences.isLocalizationQuestionShowed = true
                AppPreferences.isLocalizationForWeatherEnabled = true
                ads.tracking.Analytics.trackEvent(ads.tracking.AnalyticsEvent.INFO_LOCATION_OK)

                location.LocationTracker.requestLastOrCurrentLocation(
                    fragment.requireActivity(),
                    fragment
                )
            }
            else -> {
                AppPreferences.isLocalizationQuestionShowed = true
                AppPreferences.isLocalizationForWeatherEnabled = false
                ads.tracking.Analytics.trackEvent(ads.tracking.AnalyticsEvent.INFO_LOCATION_CANCEL)
                fragment.navigateNext()
            }
        }
    }
}
