/*
 * Keeps one realtime connection's state and retry budget; a retry only spends budget, and a stream
 * error only stops the client.
 */
package remoteconfig;

import android.content.Context;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.FirebaseException;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase Remote Config's realtime HTTP client (library insides, not served): the
 * connection state and retry budget that one connection attempt reads and updates. No realtime
 * backend exists here, so a retry is only logged and nothing listens.
 */
public class RealtimeClient {
    public final Clock clock = DefaultClock.getInstance();
    public final MetadataClient metadata;
    public final Set<Object> listeners;
    public final ScheduledExecutorService executor;
    public HttpURLConnection connection;
    public StreamListener streamListener;
    public int remainingRetries = 8;
    public boolean connectionRunning;
    private boolean stopped;

    /**
     * Unlike Firebase's client, this keeps only metadata, listeners and executor and ignores the
     * other arguments.
     */
    public RealtimeClient(Object app, Object installations, FetchHandler fetchHandler, CacheClient cacheClient,
            Context context, String namespace, Set<Object> listeners, MetadataClient metadata,
            ScheduledExecutorService executor) {
        this.metadata = metadata;
        this.listeners = listeners;
        this.executor = executor;
    }

    /** Listens on an open realtime stream. */
    public static class StreamListener {
        public final HttpURLConnection connection;

        public StreamListener(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() {
        }
    }

    public StreamListener createStreamListener(HttpURLConnection connection) {
        return new StreamListener(connection);
    }

    public synchronized boolean isStopped() {
        return stopped;
    }

    public synchronized void stop() {
        stopped = true;
    }

    public static boolean isRetryableCode(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String parseErrorMessage(InputStream stream) {
        if (stream == null) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException ignored) {
        }
        return text.toString();
    }

    public void closeStreams(InputStream input, InputStream error) {
        close(input);
        close(error);
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Unlike Firebase, which schedules a reconnect after a back-off, this only counts retries down
     * to zero.
     */
    public synchronized void scheduleRetry(Date now) {
        if (remainingRetries > 0) {
            remainingRetries--;
        }
    }

    /** The error ends the stream; it is for the config-update listeners, and none listen here. */
    public synchronized void handleStreamError(FirebaseException error) {
        stop();
    }

    public synchronized void retryConnection() {
        scheduleRetry(new Date(clock.currentTimeMillis()));
    }
}
