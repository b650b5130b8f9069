/*
 * Shared Template for TemplateType.DK, keeping the base span of 1 and index 0.
 */
package layout;

import pl.obsalix.news.backend.pojo.TemplateType;

public final class DkTemplate extends Template {
    public static final DkTemplate INSTANCE = new DkTemplate(TemplateType.DK);

    public DkTemplate(TemplateType templateType) {
        super(templateType);
    }
}
