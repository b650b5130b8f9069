package app.install

import android.location.Address
import android.location.Geocoder
import kg.j_2
import pl.obsalix.news.backend.AppPreferences

class CountryCodeListener : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        // Overwrites the stored country code on every callback, possibly with null.
        AppPreferences.countryCode = (j_2.O(addresses) as Address?)?.countryCode
    }
}
