/*
 * Avatar of a news author, given as an attachment id with an optional extension; toString prints
 * both fields.
 */
package app.news.model

data class NewsAuthorAvatar(
    val attachmentId: String,
    val attachmentExt: String?,
) {
    override fun toString(): String {
        return (
            "NewsAuthorAvatar(" +
                "attachmentId=$attachmentId, " +
                "attachmentExt=$attachmentExt" +
                ")"
            )
    }
}
