/*
 * Builds VAST ad request URIs by appending slash-separated parameters, consent values and a
 * comma-joined key list to a per-source base tag; Sg and SgLive share the same base tag.
 */
package ads

import android.content.Context
import android.net.Uri
import app.attachment.ArticleAttachment
import ads.tracking.StreamEventTracker
import ads.tracking.TextUtils
import pl.obsalix.rodo.RodoConnector
import util.preferences

enum class AdTagSource(private val adTag: String) {
    Sg("https://redefine.hit.stat24.com/ad.xml?id=SG_AD_TAG_ID"),
    News("https://redefine.hit.stat24.com/ad.xml?id=NEWS_AD_TAG_ID"),
    VideoNews("https://redefine.hit.stat24.com/ad.xml?id=VIDEO_NEWS_AD_TAG_ID"),
    SgLive("https://redefine.hit.stat24.com/ad.xml?id=SG_AD_TAG_ID");

    fun buildUri(embed: ArticleAttachment, streamManager: StreamEventTracker, context: Context): Uri = with(embed) {
        val tagBuilder = StringBuilder("/aocodetype=1/format=vast")
        val consent = RodoConnector.getRodoStatus().second
        tagBuilder.append("/consent=$consent")
        val p = context.preferences()
        // Reads the IAB TCF consent string and gdpr flag from preferences, defaulting to an empty
        // string and 0 when missing.
        tagBuilder.append("/gdpr_consent=" + p.getString("IABTCF_TCString", ""))
        tagBuilder.append("/gdpr=" + p.getInt("IABTCF_gdprApplies", 0))
        tagBuilder.append("/key=")
        // Optional parameterization
        val loop = playbackMode.isLive()
        if (loop) {
            tagBuilder.append("video_live,")
        }

        resolvedUrl?.let {
            // Path segments become comma-joined keys, so a resolved URL ending in /sport/football
            // adds "sport,football".
            tagBuilder.append("${Uri.parse(it).pathSegments.joinToString(separator = ",")}")
        }

        description?.let {
            // Characters other than word characters, dots, commas, whitespace and hyphens are
            // dropped and the rest lowercased, so "Foo Bar!" becomes ",src_foo bar" and later
            // ",src_foo_bar".
            tagBuilder.append(",src_" + it.replace(Regex("[^\\w.,\\s\\-]"), "").lowercase())
        }
        tagBuilder.append(if (streamManager.live) ",video_autoplay" else ",video_noautoplay")
            .append(if (streamManager.shouldIgnoreEvents()) ",video_nosound" else ",video_sound")
            .append(",vid_${getSourceId()}")
            .append(",video_nr_${streamManager.content?.videoNr ?: 1}")
        // Space replacement and diacritic stripping apply only to the built parameters, not to
        // adTag.
        Uri.parse(
            adTag + tagBuilder.toString()
                .replace(" ", "_")
                .let(TextUtils::stripDiacritics)
        )
    }

    fun getAdTag(): String {
        return adTag
    }
}
