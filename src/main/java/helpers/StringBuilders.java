package helpers;

/**
 * The shrinker's shared step of a data class's hashCode: adds a field's hash to the running
 * result and multiplies by the factor.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static int combineHash(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
