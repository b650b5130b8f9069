/*
 * Single-method contract for anything that yields a LocationEventType value.
 */
package app.duration;

public interface InstantSource
{
    LocationEventType toInstant();
}
