/*
 * Stores a value and flags through EventWrapper and reads the value back as an HMS
 * LocationSettingsRequest. The cast throws ClassCastException if another type was stored.
 */
package app.location;

import com.huawei.hms.location.LocationSettingsRequest;

import app.navigation2.EventWrapper;

public final class LocationSettingsRequestHolder extends EventWrapper {

    public final LocationSettingsRequest getLocationSettingsRequest() {
        return (LocationSettingsRequest) this.getValue();
    }

    public LocationSettingsRequestHolder(Object value, int flags) {
        super(value, flags);
    }
}
