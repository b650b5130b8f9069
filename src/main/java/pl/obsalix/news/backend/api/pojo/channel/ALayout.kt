/*
 * Picks a channel's display template from the parsed primary and fallback templates, then exposes
 * the result as a Template, a Colors set and a StaticButtonsType. processAndValidate is the only
 * code here that fills these lateinit fields, so reading them before it runs throws. equals,
 * hashCode and toString use only the two raw templates.
 */
package pl.obsalix.news.backend.api.pojo.channel

import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import layout.Template
import layout.TemplateDkk
import layout.UsedTemplateData
import app.api.Validatable
import io.reactivex.internal.observers.q_2
import pl.obsalix.news.backend.pojo.StaticButtonsType
import pl.obsalix.news.backend.pojo.TemplateType
import app.theme.Colors

class ALayout(
    @field:SerializedName("template")
    private val rawTemplate: ATemplate?,
    @field:SerializedName("fallbackTemplate")
    private val rawFallBackTemplate: ATemplate?
) : Validatable {

    @Transient
    lateinit var template: Template

    @Transient
    lateinit var colors: Colors

    @Transient
    lateinit var buttonsType: StaticButtonsType

    override fun processAndValidate(): String? {

        j0.w(rawTemplate, "template").also { if (it != null) return it }

        val raw = rawTemplate!!
        // Falls back to the fallback template, and to DKK when neither can be resolved
        val resolved = q_2.w(raw)
        // Each branch pairs the resolved Template with the ATemplate it came from. The colors and
        // buttons type below are therefore read from whichever ATemplate won, which is the
        // fallback's own values or a fresh DKK ATemplate when the primary fails, not always the
        // primary.
        val usedTemplate = if (resolved != null) {
            UsedTemplateData(resolved, raw)
        } else {
            val fallback = q_2.w(rawFallBackTemplate)
            if (fallback != null) {
                UsedTemplateData(fallback, rawFallBackTemplate!!)
            } else {
                UsedTemplateData(TemplateDkk(null), ATemplate(TemplateType.DKK.apiName))
            }
        }
        with(usedTemplate) {
            // Qualified because, inside with(usedTemplate), a bare template on the right refers to
            // the UsedTemplateData's property and not to this field.
            this@ALayout.template = template
            with(aTemplate) {
                colors = Colors(
                    colorBackgroundLight = backgroundLightColor,
                    colorBackgroundDark = backgroundDarkColor,
                    colorFontLight = fontLightColor,
                    colorFontDark = fontDarkColor,
                    colorFontHeaderLight = fontHeaderLightColor,
                    colorFontHeaderDark = fontHeaderDarkColor,
                    colorFontSeenLight = fontSeenLightColor,
                    colorFontSeenDark = fontSeenDarkColor,
                    colorFontLinkLight = fontLinkLightColor,
                    colorFontLinkDark = fontLinkDarkColor,
                    colorHighlightTile = highlightTileColor,
                    colorHighlight1Light = highlight1LightColor,
                    colorHighlight1Dark = highlight1DarkColor,
                    colorHighlight2Light = highlight2LightColor,
                    colorHighlight2Dark = highlight2DarkColor,
                    backgroundAttachmentId = backgroundAttachmentId,
                    ignoreTitleDistinctionColorParam = ignoreTitleDistinctionColorParam
                )
                // A null buttons type from the chosen template defaults to BUTTONS, so buttonsType
                // is always set once this point is reached.
                buttonsType = getStaticButtonsType() ?: StaticButtonsType.BUTTONS
            }
        }
        // Once the template field check passes, this method returns no error, because the DKK
        // default covers the case where neither template resolves.
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ALayout) return false

        if (rawTemplate != other.rawTemplate) return false
        if (rawFallBackTemplate != other.rawFallBackTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawTemplate?.hashCode() ?: 0
        result = 31 * result + (rawFallBackTemplate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ALayout(rawTemplate=$rawTemplate, rawFallBackTemplate=$rawFallBackTemplate)"
}
