package app.social

/**
 * What a social embed carries besides its type: a URL, a Facebook post or a Telegram widget id.
 */
interface SocialEmbedData
