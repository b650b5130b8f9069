/*
 * Mutable holder for one nullable Long, taken by LocationClient.requestLocationAvailability.
 */
package app.location;

public final class LocationRequestHolder {
    public Long value;
}
