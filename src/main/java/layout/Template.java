/*
 * Carries a TemplateType; getSpan and getIndex default to 1 and 0 unless overridden.
 */
package layout;

import pl.obsalix.news.backend.pojo.TemplateType;

public abstract class Template {
    public final TemplateType type;

    public Template(TemplateType templateType) {
        this.type = templateType;
    }

    public int getSpan() {
        return 1;
    }

    public int getIndex() {
        return 0;
    }
}
