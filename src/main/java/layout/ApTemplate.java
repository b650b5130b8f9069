/*
 * Shared Template for TemplateType.AP, keeping the base span of 1 and index 0.
 */
package layout;

import pl.obsalix.news.backend.pojo.TemplateType;

public final class ApTemplate extends Template {
    public static final ApTemplate INSTANCE = new ApTemplate(TemplateType.AP);

    public ApTemplate(TemplateType templateType) {
        super(templateType);
    }
}
