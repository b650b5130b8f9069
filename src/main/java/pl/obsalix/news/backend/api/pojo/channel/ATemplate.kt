/*
 * Holds a channel's display template as read from JSON by Gson: a name, a config string, a
 * background attachment, a static-links view type, a flag and a set of raw color strings. The raw
 * colors stay private. Public getters resolve each one through ColorParser.parseColorOrNull,
 * paired with a fixed default from the companion object, so callers read resolved colors rather
 * than raw strings. Nothing is cached, and each getter parses again on every access.
 */
package pl.obsalix.news.backend.api.pojo.channel

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import app.theme.ColorParser
import pl.obsalix.news.backend.pojo.StaticButtonsType

data class ATemplate(
    @SerializedName(value = "name")
    val name: String?,

    @SerializedName(value = "config")
    val config: String? = null,

    @SerializedName(value = "colorBackgroundLight")
    private val rawColorBackgroundLight: String? = null,

    @SerializedName(value = "colorBackgroundDark")
    private val rawColorBackgroundDark: String? = null,

    @SerializedName(value = "colorFontLight")
    private val rawColorFontLight: String? = null,

    @SerializedName(value = "colorFontDark")
    private val rawColorFontDark: String? = null,

    @SerializedName(value = "colorFontSeenLight")
    private val rawColorFontSeenLight: String? = null,

    @SerializedName(value = "colorFontSeenDark")
    private val rawColorFontSeenDark: String? = null,

    @SerializedName(value = "colorFontHeaderLight")
    private val rawColorFontHeaderLight: String? = null,

    @SerializedName(value = "colorFontHeaderDark")
    private val rawColorFontHeaderDark: String? = null,

    @SerializedName(value = "colorFontLinkLight")
    private val rawColorFontLinkLight: String? = null,

    @SerializedName(value = "colorFontLinkDark")
    private val rawColorFontLinkDark: String? = null,

    @SerializedName(value = "colorHighlight1Light")
    private val rawColorHighlight1Light: String? = null,

    @SerializedName(value = "colorHighlight1Dark")
    private val rawColorHighlight1Dark: String? = null,

    @SerializedName(value = "colorHighlight2Light")
    private val rawColorHighlight2Light: String? = null,

    @SerializedName(value = "colorHighlight2Dark")
    private val rawColorHighlight2Dark: String? = null,

    @SerializedName(value = "colorHighlightTile")
    private val rawColorHighlightTile: String? = null,

    @SerializedName(value = "backgroundAttachmentId")
    val backgroundAttachmentId: String? = null,

    @SerializedName(value = "backgroundAttachmentExt")
    val backgroundAttachmentExt: String? = null,

    @SerializedName(value = "ignoreColorParam")
    val ignoreTitleDistinctionColorParam: Boolean = false,

    @SerializedName(value = "staticLinksViewType")
    private val rawStaticLinksViewType: String? = null
) {
    // Yields null when the raw value is absent; otherwise the raw string is used as the key into
    // StaticButtonsType.nameToType, and a string with no entry there also gives null.
    fun getStaticButtonsType() = rawStaticLinksViewType?.run { StaticButtonsType.nameToType[this] }

    // These defaults are parsed once, when the companion is first touched, which is the first read
    // of any color getter. Color.parseColor throws IllegalArgumentException on a malformed
    // literal, so every value here must stay in #RRGGBB or #AARRGGBB form.
    companion object {
        private val defaultBackgroundLight = Color.parseColor("#FFFFFF")
        private val defaultBackgroundDark = Color.parseColor("#202124")

        private val defaultFontLight = Color.parseColor("#1A1A1A")
        /**
         * Reuses the light background white. The dark header (83) and dark link (86) defaults
         * chain back to this value, so changing defaultBackgroundLight changes all three dark font
         * defaults.
         */
        private val defaultFontDark = defaultBackgroundLight

        private val defaultFontHeaderLight = Color.parseColor("#1A1A1A")
        private val defaultFontHeaderDark = defaultFontDark

        private val defaultFontLinkLight = Color.parseColor("#282828")
        private val defaultFontLinkDark = defaultFontHeaderDark

        private val defaultFontSeenLight = Color.parseColor("#B2B2B2")
        private val defaultFontSeenDark = Color.parseColor("#B2B2B2")

        private val defaultHighlightTile = Color.parseColor("#005AFF")
        private val defaultHighlight1Light = Color.parseColor("#005AFF")
        private val defaultHighlight1Dark = Color.parseColor("#216FFF")
        /**
         * This is ARGB: alpha 0x33 is 51 of 255, giving white at about 20% opacity. The dark
         * variant uses the same value.
         */
        private val defaultHighlight2Light = Color.parseColor("#33FFFFFF")
        private val defaultHighlight2Dark = Color.parseColor("#33FFFFFF")
    }

    // Each color falls back to its default when the raw value is missing or invalid
    val backgroundLightColor get() = ColorParser.parseColorOrNull(defaultBackgroundLight, rawColorBackgroundLight)
    // Each pair reads a raw string and the default of the same role. Swapping a default here would
    // give one mode another role's color without any error.
    val backgroundDarkColor get() = ColorParser.parseColorOrNull(defaultBackgroundDark, rawColorBackgroundDark)
    val fontLightColor get() = ColorParser.parseColorOrNull(defaultFontLight, rawColorFontLight)
    val fontDarkColor get() = ColorParser.parseColorOrNull(defaultFontDark, rawColorFontDark)
    val fontSeenLightColor get() = ColorParser.parseColorOrNull(defaultFontSeenLight, rawColorFontSeenLight)
    val fontSeenDarkColor get() = ColorParser.parseColorOrNull(defaultFontSeenDark, rawColorFontSeenDark)
    val fontHeaderLightColor get() = ColorParser.parseColorOrNull(defaultFontHeaderLight, rawColorFontHeaderLight)
    val fontHeaderDarkColor get() = ColorParser.parseColorOrNull(defaultFontHeaderDark, rawColorFontHeaderDark)
    val fontLinkLightColor get() = ColorParser.parseColorOrNull(defaultFontLinkLight, rawColorFontLinkLight)
    val fontLinkDarkColor get() = ColorParser.parseColorOrNull(defaultFontLinkDark, rawColorFontLinkDark)
    val highlight1LightColor get() = ColorParser.parseColorOrNull(defaultHighlight1Light, rawColorHighlight1Light)
    val highlight1DarkColor get() = ColorParser.parseColorOrNull(defaultHighlight1Dark, rawColorHighlight1Dark)
    val highlight2LightColor get() = ColorParser.parseColorOrNull(defaultHighlight2Light, rawColorHighlight2Light)
    val highlight2DarkColor get() = ColorParser.parseColorOrNull(defaultHighlight2Dark, rawColorHighlight2Dark)
    // Unlike the other colors, the tile highlight has a single raw value and a single default,
    // with no light/dark split.
    val highlightTileColor get() = ColorParser.parseColorOrNull(defaultHighlightTile, rawColorHighlightTile)
}
