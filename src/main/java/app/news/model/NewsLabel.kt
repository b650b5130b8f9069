/*
 * Wraps a single label string; toString prints it as NewsLabel(value=...).
 */
package app.news.model

/**
 * NativeNews label.
 */
data class NewsLabel(val value: String) {
    override fun toString(): String {
        return "NewsLabel(value=$value)"
    }
}
