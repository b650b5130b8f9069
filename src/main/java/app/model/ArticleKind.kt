package app.model

/**
 * The kind of a list entry's badge, by the labelType the backend sends.
 */
enum class ArticleKind(val apiName: String) {
    EDITORIAL("editorial"),
    FUNCTIONAL("functional");

    companion object {
        private val byApiName: Map<String?, ArticleKind> = entries.associateBy { it.apiName }

        fun getMapByApiName(): Map<String?, ArticleKind> = byApiName
    }
}
