/*
 * Abstract SpecBase subclass whose constructor only passes its int argument on to SpecBase.
 */
package app.serial;

import spec.SpecBase;

public abstract class BaseKeyedSizeSpec extends SpecBase {
    public BaseKeyedSizeSpec(int i) {
        super(i);
    }
}
