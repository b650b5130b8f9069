/*
 * Final SpecBase subclass with one shared INSTANCE, built with the argument 8.
 */
package app.serial;

import spec.SpecBase;

public final class WeightSizeSpec extends SpecBase {

    public static final WeightSizeSpec INSTANCE = new WeightSizeSpec(8);

    public WeightSizeSpec(int i) {
        super(i);
    }
}
