/*
 * Wraps embed HTML in a centered div inside a page whose viewport width is the given pixel width
 * in density-independent units. The initial scale is capped at 1 and then reduced by scaleOffset.
 */
package app.news.embed2

import android.content.res.Resources

import app.log.Logger

object EmbedHtmlBuilder {
    @JvmStatic
    fun buildCenteredHtml(embedContent: String, width: Int, maxScale: Int, scaleOffset: Float): String {
        val baseHtml = "<div align=\"center\">$embedContent</div>"
        val density = Resources.getSystem().displayMetrics.density
        // Example: width 1080 at density 3 gives 360; with maxScale 400 that is 0.9, and an offset
        // of 0.1 gives 0.8. A maxScale of 0 yields infinity, which is capped to 1.
        val widthPx = width / density
        val fixedScale = widthPx / maxScale
        val initialScale = if (fixedScale > 1f) 1f else fixedScale
        val finalScale = initialScale - scaleOffset
        Logger.tree.debug("apply scale $initialScale, $scaleOffset, $finalScale, $widthPx, $maxScale")
        return "<html><head><meta name=\"viewport\" content=\"width=${widthPx.toInt()}, initial-scale=$finalScale\"/></head><body>$baseHtml</body></html>"
    }
}
