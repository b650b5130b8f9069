package remoteconfig;

import android.content.SharedPreferences;
import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's metadata client (library insides, not served): the fetch
 * status preferences and the realtime back-off, kept under one lock.
 */
public class MetadataClient {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;
    private int realtimeFailures;
    private Date realtimeBackoffEnd = NO_BACKOFF;

    public MetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setRealtimeBackoff(int failures, Date backoffEnd) {
        synchronized (lock) {
            realtimeFailures = failures;
            realtimeBackoffEnd = backoffEnd;
        }
    }
}
