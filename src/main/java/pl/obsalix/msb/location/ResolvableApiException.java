package pl.obsalix.msb.location;

import android.app.PendingIntent;

import errors.NotImplementedException;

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
     * Nie jest zaimplementowane; zawsze rzuca {@link NotImplementedException}.
     */
    public PendingIntent getResolution()
    {
        throw new NotImplementedException();
    }
}
