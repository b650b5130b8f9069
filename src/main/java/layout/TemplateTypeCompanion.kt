package layout

/**
 * The companion of TemplateType; it holds nothing of its own.
 */
class TemplateTypeCompanion
