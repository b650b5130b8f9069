package util

import app.attachment.ArticleAttachment
import pl.obsalix.news.backend.api.pojo.news.AttachmentType

/**
 * Video helpers of the article player. hasAds: whether a video plays with a pre-roll ad. The
 * ad tags (ads.AdTagSource) are the portal's own, for its own videos and live streams, so those
 * two types have ads; the first commit does not show the rule itself.
 */
object CoroutineStarter {
    @JvmStatic
    fun hasAds(attachment: ArticleAttachment): Boolean =
        attachment.type == AttachmentType.OBSALIX_ATTACHMENT || attachment.type == AttachmentType.HLS
}
