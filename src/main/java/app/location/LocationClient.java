/*
 * Declares the location operations: registering and removing updates through a MultiDelegate,
 * checking mock locations, requesting availability with a callback, fetching the last location,
 * and a settings check that reports through the given invoker and error handler.
 */
package app.location;

import android.os.Looper;

import app.callbacks.TaskBinder;
import callbacks.TaskCallback;
import app.delegate.MultiDelegate;

import invoker.SwitchingInvoker;

import location.LocationSettingsErrorHandler;

/**
 * Location operations; all but the settings check hand back a task.
 */
public interface LocationClient {

    TaskBinder requestLocationUpdates2(LocationSettingsListener locationSettingsListener, MultiDelegate locationRequestInvoker, Looper mainLooper);
    TaskBinder checkMockLocation(LocationSettingsHolder clientSettingsId);
    void checkLocationSettings(LocationSettingsRequestHolder request, SwitchingInvoker messagingService, LocationSettingsErrorHandler locationSettingsErrorHandler);
    TaskBinder getLastLocation();
    TaskBinder requestLocationAvailability(LocationRequestHolder locationRequestClientId, TaskCallback taskListener);
    TaskBinder removeLocationUpdates2(MultiDelegate locationRequestInvoker);
}
