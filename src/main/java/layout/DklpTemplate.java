/*
 * Shared Template for TemplateType.DKLP, keeping the base span of 1 and index 0.
 */
package layout;

import pl.obsalix.news.backend.pojo.TemplateType;

public final class DklpTemplate extends Template {
    public static final DklpTemplate INSTANCE = new DklpTemplate(TemplateType.DKLP);

    public DklpTemplate(TemplateType templateType) {
        super(templateType);
    }
}
