/*
 * Checked IOException that carries both a message and its causing throwable.
 */
package pl.obsalix.news.backend.api.obsalix;

import java.io.IOException;

public final class ApiNetworkException extends IOException
{
    public ApiNetworkException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
