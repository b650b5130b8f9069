package pl.obsalix.rodo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Pair
import androidx.activity.result.ActivityResultLauncher

/**
 * The consent SDK's entry: opens the consent board (RodoActivity) and answers which consents the
 * user has given, as the board stored them under each ConsentType's pref name.
 */
object RodoConnector {
    /** The application, set once at start by [init]. */
    lateinit var appInterface: Application

    @JvmStatic
    fun init(application: Application) {
        appInterface = application
    }

    @JvmStatic
    fun preferences(context: Context = appInterface): SharedPreferences =
        context.getSharedPreferences("pl_obsalix_rodosdk", Context.MODE_PRIVATE)

    @JvmStatic
    fun isEnabled(type: ConsentType): Boolean = preferences().getBoolean(type.prefName, false)

    @JvmStatic
    fun isAnalyticsEnabled(): Boolean = isEnabled(ConsentType.ANALYTICS)

    @JvmStatic
    fun isAdsPartnersEnabled(): Boolean = isEnabled(ConsentType.ADS_PARTNERS)

    /** The consent key and value that ad requests carry: "1" when partner ads are consented to. */
    @JvmStatic
    fun getRodoStatus(): Pair<String, String> = Pair("consent", if (isAdsPartnersEnabled()) "1" else "0")

    /** The publisher the board is shown for. */
    fun getRodoClient(): Publisher = RodoDefaults.defaultPublisher

    /** The segment the board is shown for. */
    fun getConfig(): Segment = RodoDefaults.defaultSegment

    fun obtainCheckboxesList(): List<ConsentType> = ConsentType.values().toList()

    fun obtainActiveCheckboxesArrayList(): ArrayList<ConsentType> = obtainCheckboxesList().filterTo(ArrayList(), ::isEnabled)

    /**
     * Shows the board that follows the splash the first time only (RodoActivity records that it
     * was shown); returns whether it was launched.
     */
    @JvmStatic
    fun showSplashIfNeeded(activity: Activity, launcher: ActivityResultLauncher<in Intent>): Boolean {
        if (preferences(activity).getBoolean("first_time_display", false)) return false
        launcher.launch(boardIntent(activity, RodoViewType.SPLASH_COOKIES_VIEW).putExtra("is_started_for_result", true))
        return true
    }

    @JvmStatic
    fun openSettings(activity: Activity) {
        activity.startActivity(boardIntent(activity, RodoViewType.SETTINGS_VIEW))
    }

    private fun boardIntent(context: Context, viewType: RodoViewType) =
        Intent().setClassName(context, "pl.obsalix.rodo.RodoActivity").putExtra("view_type_key", viewType)
}
