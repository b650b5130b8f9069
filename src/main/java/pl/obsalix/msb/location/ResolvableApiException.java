package pl.obsalix.msb.location;

import android.app.PendingIntent;

import kotlin.NotImplementedError;

/**
 * Wyjątek usług lokalizacyjnych opakowujący przyczynę niepowodzenia żądania.
 */
public class ResolvableApiException extends Exception
{
    /**
     * The message becomes the cause's toString(), or null when the cause is null, as
     * Exception(Throwable) sets it.
     */
    public ResolvableApiException(Throwable exception)
    {
        super(exception);
    }

    /**
     * Nie jest zaimplementowane; zawsze rzuca {@link NotImplementedError}.
     */
    public PendingIntent getResolution2()
    {
        throw new NotImplementedError();
    }
}
