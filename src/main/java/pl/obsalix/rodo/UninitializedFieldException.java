package pl.obsalix.rodo;

/**
 * Exception thrown by getting uninitialized fields.
 */
public final class UninitializedFieldException extends RuntimeException {
}
