/*
 * Base for types that supply a label string through getLabel.
 */
package layout;

public abstract class Label {
    public abstract String getLabel();
}
