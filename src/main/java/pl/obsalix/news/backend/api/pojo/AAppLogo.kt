package pl.obsalix.news.backend.api.pojo

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AAppLogo (
    @JsonFieldName("light") private val rawLightLogo: AThemedLogoAttachment? = null,
    @JsonFieldName("dark") private val rawDarkLogo: AThemedLogoAttachment? = null
) {
    /**
     * Null when the requested theme's logo or its id is absent; the other theme is not used as a
     * fallback.
     */
    fun getLogoAttachmentId(isDarkTheme: Boolean): String? = if (isDarkTheme) {
        rawDarkLogo?.attachmentId
    } else {
        rawLightLogo?.attachmentId
    }
}
