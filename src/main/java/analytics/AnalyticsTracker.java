/*
 * Contract for an analytics sink that records screen views and named events with Bundle
 * parameters, tags a user id, and can be flushed.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

/**
 * Analytics tracker.
 */
public interface AnalyticsTracker {

    void logScreen(final Activity activity, final String name);

    void logEvent(final String name, final Bundle bundle);

    void flush();

    void setUserId(final String userId);
}
