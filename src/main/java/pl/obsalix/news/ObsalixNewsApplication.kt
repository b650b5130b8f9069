package pl.obsalix.news

import android.app.Application
import ads.tracking.Analytics
import androidx.appcompat.app.AppCompatDelegate
import app.log.Logger
import app.support2.MultiLogTree
import app.tracking.IwaTracker
import androidx.lifecycle.y0
import app.install.NewsService
import app.serialization2.LazySerializer
import app.support.MobileServices
import app.support.PushTokens
import io.objectbox.BoxStore
import news.service.ApiClient
import pl.obsalix.news.audioplayer.AudioPlayerService
import com.chibatching.kotpref.Kotpref
import cookies.HttpClientFactory
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.rodo.RodoConnector
import u1.GmsChannelFactory
import xi.MessagingHolder

/**
 * The app: Android starts it first. Sets up the preferences, the log, the HTTP client's and the
 * analytics' context, the consent SDK and the theme, the backend services, the news service with
 * its database, the audio player's context, and push messaging with the push service of its
 * mobile services (it is the messaging delegate), and holds the layout metrics the views read.
 */
class ObsalixNewsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initialValue = System.currentTimeMillis()
        Kotpref.init(this)
        Logger.plant(MultiLogTree(0))
        HttpClientFactory.appCtx = this
        Analytics.appCtx = this
        RodoConnector.init(this)
        AppCompatDelegate.setDefaultNightMode(AppPreferences.nightMode)
        appSettings = AppSettings(
            resources.getDimensionPixelSize(R.dimen.spacingUnit),
            resources.getDimensionPixelSize(R.dimen.padding)
        )
        ApiClient.init(this)
        NewsService.instance.init(this, y0(BoxStore()))
        AudioPlayerService.appCtx = this
        when (PushTokens.currentImplementation) {
            MobileServices.GMS -> MessagingHolder.installer.install(this, LazySerializer(2), GmsChannelFactory())
            MobileServices.HMS -> {}
        }
    }

    /** The consent board's events (a board shown), for the traffic measurement. */
    fun onRodoEvent(action: String, label: String) {
        IwaTracker.event("rodo", action, label)
    }

    /** The layout metrics, in pixels. */
    class AppSettings(val spacingUnit: Int, private val padding: Int) {
        fun padding(): Int = padding
    }

    companion object {
        /** When this process started the app. */
        @JvmStatic
        var initialValue = 0L

        @JvmStatic
        lateinit var appSettings: AppSettings

        @JvmStatic
        fun spacingUnit(): Int = appSettings.spacingUnit

        @JvmStatic
        fun getSpacing(): Int = appSettings.spacingUnit

        @JvmStatic
        fun screenSize(): Int = appSettings.spacingUnit

        @JvmStatic
        fun getFontScale(): Float = AppPreferences.fontSize.multiplier()

        @JvmStatic
        fun getTitleFontScale(): Float = AppPreferences.fontSize.multiplier()
    }
}
