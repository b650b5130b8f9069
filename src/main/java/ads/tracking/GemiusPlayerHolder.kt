/*
 * Wraps a Gemius stream Player for a video session. It either adopts a given player or builds one
 * from string resources, with the current volume and resolution data.
 */
package ads.tracking

import android.content.Context
import android.util.Size
import app.log.Logger
import com.gemius.sdk.stream.Player
import com.gemius.sdk.stream.PlayerData
import pl.obsalix.news.R

class GemiusPlayerHolder(
    val context: Context,
    val videoSession: StreamEventTracker,
    player: Player?
) {
    lateinit var gtPlayer: Player
    val resolution = Size(0, 0)
    var initialized = false

    fun initPlayer(player: Player?) {
        // A later call with null keeps the existing player, while a non-null player always
        // replaces it.
        if (initialized && player == null) return
        Logger.log("Init gemius player")
        val playerData = PlayerData().apply {
            // A volume of 0 is reported as -1.
            val volume = StreamUtils.getVolumePercent(context).let { if (it == 0) -1 else it }
            setVolume(volume)
            setResolution(StreamUtils.sizeToString(resolution))
            setCurrentDomain("NewsPortal")
        }
        gtPlayer = player ?: Player(
            context.getString(R.string.gemiusVideoStreamPlayerId),
            "https://portal.hit.example",
            context.getString(R.string.gemiusVideoStreamAccountId),
            playerData
        )
        gtPlayer.setContext(context)
        initialized = true
    }

    /**
     * Placed after the property initializers, so resolution and initialized are set before
     * initPlayer reads them.
     */
    init {
        initPlayer(player)
    }
}
