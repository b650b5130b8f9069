/*
 * Badge label data: text, font and background colors, article kind and indicator style.
 */
package app.model

data class ABadgeLabel(
    val value: String,
    val fontColor: Int,
    val bgColor: Int,
    val type: ArticleKind,
    val gadget: IndicatorStyle
)
