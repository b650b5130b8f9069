/*
 * Turns a deserialized list of video embeds into an AlbumVideoEmbed. processAndValidate must run
 * first, because it fills videos from rawVideos and toEmbed then maps videos; reading videos
 * before that throws UninitializedPropertyAccessException.
 */
package app.embed5

import app.log.Logger
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.ElementList
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.AVideoEmbedV2
import app.embed2.AlbumVideoEmbed
import app.embed2.Embed
import app.attachment.ArticleAttachment as VideoEmbed

internal data class AAlbumVideoEmbedV2(
    @param:ElementList(name = "videos")
    @field:ElementList(name = "videos", required = false)
    private val rawVideos: List<AVideoEmbedV2>?
) : BaseEmbed() {
    @Transient
    lateinit var videos: ArrayList<AVideoEmbedV2>

    override fun processAndValidate(): String? {
        // A null rawVideos leaves videos empty rather than unset. add(it) sits outside the let, so
        // it adds the video and not its reason, and it is reached when the video's own check
        // returns null.
        videos = ArrayList<AVideoEmbedV2>().apply {
            rawVideos?.forEach {
                it.processAndValidate()?.let {
                    Logger.log("AVideoEmbed is not valid, reason [$it]")
                } ?: add(it)
            }
        }
        return j0.y(videos, "videos")
    }

    override fun toEmbed(): Embed {
        // Each cast throws ClassCastException if a video maps to an Embed of another type.
        val videoEmbeds = videos.map { it.toEmbed() as VideoEmbed }
        return AlbumVideoEmbed().apply {
            videos = ArrayList(videoEmbeds)
        }
    }
}
