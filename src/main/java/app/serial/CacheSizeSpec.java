/*
 * Final SpecBase subclass with one shared INSTANCE, built with the argument 8.
 */
package app.serial;

import spec.SpecBase;

public final class CacheSizeSpec extends SpecBase {

    public static final CacheSizeSpec INSTANCE = new CacheSizeSpec(8);

    public CacheSizeSpec(int i) {
        super(i);
    }
}
