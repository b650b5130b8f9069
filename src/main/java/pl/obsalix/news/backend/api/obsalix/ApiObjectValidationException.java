/*
 * Checked exception carrying only a message, with no cause attached.
 */
package pl.obsalix.news.backend.api.obsalix;

public final class ApiObjectValidationException extends Exception
{
    public ApiObjectValidationException(String message)
    {
        super(message);
    }
}
