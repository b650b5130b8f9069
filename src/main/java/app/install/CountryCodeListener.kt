/*
 * Saves the first geocoded address's country code to AppPreferences; an empty result stores null.
 */
package app.install

import android.location.Address
import android.location.Geocoder
import pl.obsalix.news.backend.AppPreferences

class CountryCodeListener : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        AppPreferences.countryCode = addresses.firstOrNull()?.countryCode
    }
}
