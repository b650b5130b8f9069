/*
 * Holds a title's text, category, date and update labels, originators and sponsored mark.
 */
package app.news.handlers

import app.news.model.NewsLabel

data class TitleData(
    val text: String,
    val category: String?,
    val dateLabel: String,
    val updateLabel: String?,
    val originators: List<*>,
    val sponsoredMark: NewsLabel?
)
