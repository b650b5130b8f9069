package app.model

/**
 * What a title distinction colours: the text's font.
 */
enum class TextStyleTarget { TEXT_FONT }
