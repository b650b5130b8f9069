/*
 * Builds the same kind of ordinal-to-case table for TimeUnitKind, filled once at class
 * initialization, but numbered from DAYS as 1 down to MICROSECONDS as 7.
 */
package app.duration;

public abstract class TimeUnitDescendingMap
{
    public static final int[] $SwitchMap$app$duration$TimeUnitKind;

    static
    {
        // Entries for constants not listed here stay 0.
        int[] is = new int[TimeUnitKind.values().length];
        try
        {
            // Numbers differ from TimeUnitAscendingMap, where DAYS is 7, so each switch must read
            // the table its case labels were written against.
            is[TimeUnitKind.DAYS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[TimeUnitKind.HOURS.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[TimeUnitKind.MINUTES.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[TimeUnitKind.SECONDS.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[TimeUnitKind.MILLISECONDS.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[TimeUnitKind.NANOSECONDS.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[TimeUnitKind.MICROSECONDS.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$app$duration$TimeUnitKind = is;
    }
}
