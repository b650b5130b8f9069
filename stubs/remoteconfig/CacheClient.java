package remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config's config cache client (library insides, not served): holds
 * the last stored container as a completed task.
 */
public class CacheClient {
    public Task<Object> pendingTask;
}
