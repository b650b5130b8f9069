/*
 * Social embed data that carries a URL and a flag marking it as video.
 */
package app.social

data class FacebookData(val url: String, val isVideo: Boolean): SocialEmbedData
