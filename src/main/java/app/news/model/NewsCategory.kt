/*
 * Category of a native news item: a name and an optional URL, both printed by toString.
 */
package app.news.model

data class NewsCategory(
    val name: String,
    val url: String?,
) {
    override fun toString(): String {
        return (
            "NewsCategory(" +
                "name=$name, " +
                "url=$url" +
                ")"
            )
    }
}
