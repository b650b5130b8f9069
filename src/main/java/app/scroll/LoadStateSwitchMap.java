/*
 * Maps LoadStatus ordinals to case numbers, LOADING to 1 and RETRYABLE_ERROR to 2; every other
 * status stays 0, and a constant missing at run time is skipped.
 */
package app.scroll;

import app.loading.LoadStatus;

public abstract class LoadStateSwitchMap
{
    public static final int[] $SwitchMap$app$loading$LoadStatus;

    static
    {
        int[] is = new int[LoadStatus.values().length];
        try
        {
            is[LoadStatus.LOADING.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[LoadStatus.RETRYABLE_ERROR.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$app$loading$LoadStatus = is;
    }
}
