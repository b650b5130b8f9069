/*
 * Source of a native news item: signature, URL and attachment id, all non-null and each printed by
 * toString.
 */
package app.news.model

data class NewsSource(
    val signature: String,
    val url: String,
    val attachmentId: String,
) {
    override fun toString(): String {
        return (
            "NewsSource(" +
                "signature=$signature, " +
                "url=$url, " +
                "attachmentId=$attachmentId" +
                ")"
            )
    }
}
