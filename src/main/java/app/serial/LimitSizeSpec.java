/*
 * Final SpecBase subclass with one shared INSTANCE, built with the argument 8.
 */
package app.serial;

import spec.SpecBase;

public final class LimitSizeSpec extends SpecBase {

    public static final LimitSizeSpec INSTANCE = new LimitSizeSpec(8);

    public LimitSizeSpec(int i) {
        super(i);
    }
}
