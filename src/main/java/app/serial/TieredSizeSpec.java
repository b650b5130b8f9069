/*
 * Final BaseSizeSpec subclass exposing nine shared instances, FIRST through NINTH. Each is a
 * separate object built with the same argument 8. The public constructor also lets callers create
 * further instances.
 */
package app.serial;

public final class TieredSizeSpec extends BaseSizeSpec {

    public static final TieredSizeSpec FIRST = new TieredSizeSpec(8);

    public static final TieredSizeSpec SECOND = new TieredSizeSpec(8);

    public static final TieredSizeSpec THIRD = new TieredSizeSpec(8);

    public static final TieredSizeSpec FOURTH = new TieredSizeSpec(8);

    public static final TieredSizeSpec FIFTH = new TieredSizeSpec(8);

    public static final TieredSizeSpec SIXTH = new TieredSizeSpec(8);

    public static final TieredSizeSpec SEVENTH = new TieredSizeSpec(8);

    public static final TieredSizeSpec EIGHTH = new TieredSizeSpec(8);

    public static final TieredSizeSpec NINTH = new TieredSizeSpec(8);

    public TieredSizeSpec(int i) {
        super(i);
    }
}
