/*
 * Holds light and dark Int pairs plus one tile highlight, an optional attachment id and a flag,
 * with equals, hashCode and copy generated over all seventeen properties.
 */
package app.theme

data class Colors(
    val colorBackgroundLight: Int,
    val colorBackgroundDark: Int,
    val colorFontLight: Int,
    val colorFontDark: Int,
    val colorFontHeaderLight: Int,
    val colorFontHeaderDark: Int,
    val colorFontLinkLight: Int,
    val colorFontLinkDark: Int,
    val colorFontSeenLight: Int,
    val colorFontSeenDark: Int,
    val colorHighlightTile: Int,
    val colorHighlight1Light: Int,
    val colorHighlight1Dark: Int,
    val colorHighlight2Light: Int,
    val colorHighlight2Dark: Int,
    val backgroundAttachmentId: String?,
    val ignoreTitleDistinctionColorParam: Boolean
)
