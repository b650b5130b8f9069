/*
 * Pairs a Template with the ATemplate it was built for.
 */
package layout

import pl.obsalix.news.backend.api.pojo.channel.ATemplate

data class UsedTemplateData(
    val template: Template,
    val aTemplate: ATemplate,
)
