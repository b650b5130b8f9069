/*
 * Holds one week in milliseconds, computed once via TimeUnit: 7 days convert to 604,800,000 ms.
 */
package app.time;

import java.util.concurrent.TimeUnit;

public final class WeekInMillis
{
    public static final long weekMillis;

    static
    {
        TimeUnit timeUnit = TimeUnit.DAYS;
        TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
        long l = 7;
        weekMillis = timeUnit2.convert(l, timeUnit);
    }
}
