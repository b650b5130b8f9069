/*
 * Social embed data that carries only a single URL string.
 */
package app.social

data class UrlSocialData(val url: String): SocialEmbedData
