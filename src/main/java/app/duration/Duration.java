/*
 * Immutable pair of a raw long and a nanoseconds flag, with the value also split into tenths and a
 * last digit.
 */
package app.duration;

public final class Duration
{
    public static final Duration MAX_NANOS;
    public final long rawValue;
    public final boolean isNanos;
    public final long quotient;
    public final long remainder;

    static
    {
        MAX_NANOS = new Duration(4611686018427387903L, true);
        new Duration(Long.MAX_VALUE, false);
    }

    public Duration(long rawValue, boolean isNanos)
    {
        this.rawValue = rawValue;
        this.isNanos = isNanos;
        long j2 = 10;
        // Java division truncates toward zero, so 123 gives quotient 12 and remainder 3, while -7
        // gives 0 and -7.
        this.quotient = rawValue / j2;
        this.remainder = rawValue % j2;
    }
}
