/*
 * Click event for a text-on-photo news item, passing its entry context and 0 to ListLambdaBase.
 */
package pl.obsalix.news.list

data class TextOnPhotoNewsViewClickEvent(
    val entryContext: NewsEntryContext
) : ListLambdaBase(entryContext, 0)
