/*
 * Social embed data that carries only a widget identifier string.
 */
package app.social

data class TelegramData(val widgetId: String): SocialEmbedData
