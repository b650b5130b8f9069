/*
 * Picks the dark or light logo's attachment id according to the theme flag. A missing logo for
 * that theme yields null.
 */
package pl.obsalix.news.backend.api.pojo

import com.google.gson.annotations.SerializedName

data class AAppLogo (
    @SerializedName("light") private val rawLightLogo: AThemedLogoAttachment? = null,
    @SerializedName("dark") private val rawDarkLogo: AThemedLogoAttachment? = null
) {
    fun getLogoAttachmentId(isDarkTheme: Boolean): String? = if (isDarkTheme) {
        rawDarkLogo?.attachmentId
    } else {
        rawLightLogo?.attachmentId
    }
}
