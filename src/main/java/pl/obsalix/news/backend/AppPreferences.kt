package pl.obsalix.news.backend

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.install.CountryCodeListener
import com.chibatching.kotpref.KotprefModel
import settings.FontSize

/**
 * The app's stored settings and flags, one kotpref preference each (Kotpref is initialised with the
 * application context at start).
 */
object AppPreferences : KotprefModel() {
    // The onboarding questions: each is asked once.
    var isPersonalizeQuestionShowed by booleanPref(false)
    var isPushQuestionShowed by booleanPref(false)
    var isPushQuestionShowedForAndroid13 by booleanPref(false)
    var isLocalizationQuestionShowed by booleanPref(false)

    var pushEnabled by booleanPref(false)
    var isLocalizationForWeatherEnabled by booleanPref(false)
    var localizationChecked by booleanPref(false)
    var isLocationResolved by booleanPref(false)

    var weatherCityId by nullableStringPref(null)
    var weatherCityName by nullableStringPref(null)
    var weatherCityRegion by nullableStringPref(null)
    var weatherZoneId by nullableStringPref(null)
    var weatherHidden by booleanPref(false)

    /** The country the last saved location lies in; null until a location has been resolved. */
    var countryCode by nullableStringPref(null)
    val appDefaultCountryCode = "PL"

    var isReelsMuted by booleanPref(false)
    var readToMeIntroShown by booleanPref(false)
    var readToMeTooltipShowed by booleanPref(false)
    var slidingAnimationShowedStatus by booleanPref(false)
    var lastSeenLatestNewsId by nullableStringPref(null)
    var lastSeenWeeklyNewsId by nullableStringPref(null)
    var idCounter by intPref(0)

    var nightMode by intPref(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    // The font size is stored under "fontSize" by its constant's name.
    private var fontSizeName by stringPref(FontSize.NORMAL.name, "fontSize")
    var fontSize: FontSize
        get() = FontSize.valueOf(fontSizeName)
        set(value) {
            fontSizeName = value.name
        }

    fun scaleFont(size: Float): Float = size * fontSize.multiplier()

    /** Looks up the country of the location and stores its code in countryCode. */
    @Suppress("DEPRECATION")
    fun saveLocation(location: Location, context: Context) {
        val geocoder = Geocoder(context)
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(location.latitude, location.longitude, 1, CountryCodeListener())
        } else {
            CountryCodeListener().onGeocode(geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: mutableListOf())
        }
    }
}
