/*
 * Final BaseKeyedSizeSpec subclass exposing four shared instances, FIRST to FOURTH. Each is built
 * with the same argument 8 and is a separate object.
 */
package app.serial;

public final class KeyedSizeSpec extends BaseKeyedSizeSpec {

    public static final KeyedSizeSpec FIRST = new KeyedSizeSpec(8);

    public static final KeyedSizeSpec SECOND = new KeyedSizeSpec(8);

    public static final KeyedSizeSpec THIRD = new KeyedSizeSpec(8);

    public static final KeyedSizeSpec FOURTH = new KeyedSizeSpec(8);

    public KeyedSizeSpec(int i) {
        super(i);
    }
}
