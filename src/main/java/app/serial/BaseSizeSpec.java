/*
 * Abstract SpecBase subclass whose constructor only passes its int argument on to SpecBase.
 */
package app.serial;

import spec.SpecBase;

public abstract class BaseSizeSpec extends SpecBase {
    public BaseSizeSpec(int i) {
        super(i);
    }
}
