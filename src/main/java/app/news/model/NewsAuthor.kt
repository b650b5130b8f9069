/*
 * Author entry of a native news item: a name with an optional role and avatar, each printed by a
 * hand-written toString.
 */
package app.news.model

data class NewsAuthor(
    val name: String,
    val role: String?,
    val avatar: NewsAuthorAvatar?,
) {
    override fun toString(): String {
        return (
            "NewsAuthor(" +
                "name=$name, " +
                "role=$role, " +
                "avatar=$avatar" +
                ")"
            )
    }
}
