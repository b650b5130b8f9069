/*
 * Callable2 that is also an Annotation2 and reports five further modifier flags.
 */
package reflect;

import app.util.collections.Annotation2;

public interface Member extends Callable2, Annotation2 {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();
}
