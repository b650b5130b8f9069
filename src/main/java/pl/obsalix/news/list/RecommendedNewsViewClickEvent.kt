/*
 * Click event that wraps an entry context and passes it to ListLambdaBase with the value 0.
 */
package pl.obsalix.news.list

data class RecommendedNewsViewClickEvent(val entryContext: NewsEntryContext) : ListLambdaBase(entryContext, 0)
