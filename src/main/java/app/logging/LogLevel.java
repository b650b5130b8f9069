/*
 * Enumerates four log levels, from unknown through info and warning to error.
 */
package app.logging;

public enum LogLevel {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR
}
