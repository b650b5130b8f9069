/*
 * Formats a publication date with one pattern when its year matches the current system year and
 * another pattern for any other year.
 */
package datetime

import java.time.LocalDateTime
import pl.obsalix.news.backend.api.pojo.news.contentV3.AObsalixNativeNewsV3

object ArticleDateFormatter {
    fun formatPublicationDate(published: LocalDateTime): String =
        published.format(if (published.year == LocalDateTime.now().year) {
            AObsalixNativeNewsV3.publicationDateFormatter
        }
        else {
            AObsalixNativeNewsV3.publicationDatePrevYearFormatter
        })
}
