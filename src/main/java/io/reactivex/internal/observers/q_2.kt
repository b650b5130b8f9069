package io.reactivex.internal.observers

import layout.Template
import pl.obsalix.news.backend.api.pojo.channel.ATemplate
import pl.obsalix.news.backend.pojo.TemplateType

/** The app's template helper (shrunk name). */
object q_2 {
    /** The Template a backend template names (built with its config); null when the name is unknown or absent. */
    @JvmStatic
    fun w(template: ATemplate?): Template? =
        template?.name?.let { TemplateType.nameToType[it] }?.`getBuilder$backend_release`()?.invoke(template.config) as Template?
}
