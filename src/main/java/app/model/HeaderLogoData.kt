package app.model

/**
 * Data used to render header logo.
 */

data class HeaderLogoData(
        // Logo attachment ID.
        val attachmentId: String,
        // Logo title/name.
        val title: String?,
        // URL of logo image.
        val url: String?,
        // Logo image height.
        val height: Int?
)
