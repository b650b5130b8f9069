package pl.obsalix.news

import android.content.Context
import android.widget.Toast
import com.chibatching.kotpref.KotprefModel

/**
 * The release channel (environment) the app runs against, chosen in the debug menu and kept in the
 * preferences; PROD unless switched. A switch takes effect at the next start.
 */
object EnvironmentSwitcher : KotprefModel() {
    override val kotprefName = "environment"

    private var channelId by intPref(ReleaseChannel.PROD.id)

    val environment: ReleaseChannel
        get() = ReleaseChannel.values().firstOrNull { it.id == channelId } ?: ReleaseChannel.PROD

    fun changeEnvironment(context: Context, channel: ReleaseChannel) {
        channelId = channel.id
        Toast.makeText(context, "Environment ${channel.name}: restart the app", Toast.LENGTH_LONG).show()
    }
}
