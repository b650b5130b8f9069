/*
 * One object serves several Firebase Remote Config and networking steps: a Task completion
 * listener, two kinds of Task continuation and an Rx subscribe action. owner and argument are
 * untyped and are cast on each call to what that role needs, so an object built for one role
 * throws ClassCastException in another. For the Continuation form, type picks the step: 1 records
 * a fetch outcome, 2 starts a fetch, and any other value handles a real-time connection attempt,
 * its retries and its errors.
 */
package app.remoteconfig

import android.util.Log
import app.configerror.ConfigErrorCode
import app.dialog.AboutAppFunction
import app.rx.SubscribeAction
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import net.SourceAdapter
import remoteconfig.CacheClient as ConfigCache
import remoteconfig.ConfigContainer
import remoteconfig.FetchHandler as ConfigFetcher
import remoteconfig.MetadataClient as FetchMetadata
import remoteconfig.RealtimeClient as RealtimeConnection
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.obsalix.news.LambdaDispatcher
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap

class FetchContinuation(
    val type: Int,
    val owner: Any?,
    val argument: Any?
) : SubscribeAction, Continuation<Any?, Any?>, OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?> {

    /**
     * owner must be an AboutAppFunction and argument a LambdaDispatcher, and both casts run before
     * the outcome is checked. A successful task passes its result to the first, and a failed one
     * passes its exception to the second.
     */
    override fun onComplete(task: Task<Any?>) {
        val onSuccess = owner as AboutAppFunction
        val onFailure = argument as LambdaDispatcher
        if (task.isSuccessful) {
            onSuccess.invoke(task.result)
            return
        }
        onFailure.invoke(task.exception!!)
    }

    override fun then(task: Task<Any?>): Any? {
        when (type) {
            1 -> {
                val fetcher = owner as ConfigFetcher
                val fetchTime = argument as Date
                // Writes the outcome to the fetch metadata under its lock. Success stores status
                // -1 with fetchTime in milliseconds, a throttling exception stores 2, any other
                // exception stores 1, and a failed task with no exception writes nothing.
                if (task.isSuccessful) {
                    val metadata = fetcher.metadata
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = fetcher.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = fetcher.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The task is returned unchanged, so later steps still see the original result or
                // failure.
                return task
            }
            2 -> {
                // Only the HashMap type itself is checked at runtime, because its key and value
                // types are erased.
                @Suppress("UNCHECKED_CAST")
                return (owner as ConfigFetcher).fetch(task, 0L, argument as HashMap<String, String>)
            }
            else -> {
                val client = owner as RealtimeConnection
                val connectionTask = argument as Task<*>
                val clock = client.clock
                var retry = true
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // Turning a failed connection task into an IOException sends it through the
                    // same catch and finally as a broken connection.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    client.connection = connectionTask.result as HttpURLConnection
                    inputStream = client.connection.inputStream
                    errorStream = client.connection.errorStream
                    responseCode = client.connection.responseCode
                    // A successful connection resets the retries and starts listening for updates
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.remainingRetries = 8
                        }
                        client.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF)
                        client.streamListener = client.createStreamListener(client.connection)
                        client.streamListener.listen()
                    }
                } catch (e: IOException) {
                    if (client.isStopped) {
                        synchronized(client) {
                            client.remainingRetries = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // The finally block runs on every path. It closes both streams and clears
                    // connectionRunning under the client's lock before deciding what comes next.
                    client.closeStreams(inputStream, errorStream)
                    synchronized(client) {
                        client.connectionRunning = false
                    }
                    // Retry stays on unless the client is stopped or a code was read and is not
                    // retryable. For example, an IOException before any code is read on a running
                    // client leaves responseCode null, so retry stays true, scheduleRetry runs,
                    // and the else branch below also calls retryConnection.
                    if (client.isStopped || responseCode != null && !RealtimeConnection.isRetryableCode(responseCode)) {
                        retry = false
                    }
                    if (retry) {
                        client.scheduleRetry(Date(clock.currentTimeMillis()))
                    }
                    // A non-200 code that is not retried is reported through handleStreamError.
                    // For 403 the message comes from parsing the connection's error stream;
                    // otherwise it is the formatted text with the code.
                    if (!retry && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        val errorMessage = if (responseCode == 403) {
                            RealtimeConnection.parseErrorMessage(client.connection.errorStream)
                        } else {
                            message
                        }
                        client.handleStreamError(
                            FirebaseRemoteConfigServerException(
                                responseCode,
                                errorMessage,
                                ConfigErrorCode.CONFIG_UPDATE_STREAM_ERROR
                            )
                        )
                    } else {
                        // Reached when retrying, when no code was read, or after a 200 that is not
                        // retried.
                        client.retryConnection()
                    }
                }
                // The connection and listener are cleared on every outcome, and the result is an
                // already completed task holding null.
                client.connection = null
                client.streamListener = null
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * owner must be an OkHttpClient and argument the Request. The call is enqueued asynchronously
     * through Firebase Performance's OkHttp wrapper, with a SourceAdapter around the emitter.
     */
    override fun subscribe(emitter: io.reactivex.internal.operators.single.a_2<Any?>) = FirebasePerfOkHttpClient.enqueue((owner as OkHttpClient).newCall(argument as Request), SourceAdapter(emitter))

    /**
     * The incoming value is ignored. The ConfigContainer in argument becomes the cache's completed
     * pendingTask under the cache's lock, and a second completed task with the same container is
     * returned.
     */
    override fun then(task: Any?): Task<Any?> = (owner as ConfigCache).let {
        val params = argument as ConfigContainer
        synchronized(it) {
            it.pendingTask = Tasks.forResult(params)
        }
        Tasks.forResult<Any?>(params)
    }
}
