package app.model

/**
 * The media icon a list entry shows beside its title.
 */
enum class MediaType { VIDEO }
