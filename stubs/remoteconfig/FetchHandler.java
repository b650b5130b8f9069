package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch handler (library insides, not served): there is no
 * config backend here, so a fetch completes with no values.
 */
public class FetchHandler {
    public final MetadataClient metadata;

    public FetchHandler(MetadataClient metadata) {
        this.metadata = metadata;
    }

    public Task<Object> fetch(Task<?> previous, long minimumIntervalSeconds, Map<String, String> customHeaders) {
        return Tasks.forResult(null);
    }
}
