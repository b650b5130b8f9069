/*
 * Shared Template for TemplateType.DKP, keeping the base span of 1 and index 0.
 */
package layout;

import pl.obsalix.news.backend.pojo.TemplateType;

public final class DkpTemplate extends Template {
    public static final DkpTemplate INSTANCE = new DkpTemplate(TemplateType.DKP);

    public DkpTemplate(TemplateType templateType) {
        super(templateType);
    }
}
