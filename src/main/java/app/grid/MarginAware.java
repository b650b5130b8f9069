/*
 * Lets an implementer switch an extra top margin and an extra bottom margin on or off;
 * acceptsExtraMargin defaults to true.
 */
package app.grid;

public interface MarginAware {
    default boolean acceptsExtraMargin() {
        return true;
    }

    void setExtraBottomMargin(boolean enabled);

    void setExtraTopMargin(boolean enabled);
}
