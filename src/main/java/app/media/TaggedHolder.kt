/*
 * Packs many small helpers into one object: each constructor records a kind code and fills the
 * three untyped slots, first, second and third, with what that role needs. Apart from toString, no
 * method checks kind. Each method simply casts the slots to the types its role expects, so callers
 * must only use methods that match the constructor they called, and a mismatched call fails at a
 * cast. The roles include a MediaCodec adapter, a factory-backed object pool, lazily built
 * navigation arguments, a task-completion bridge, a listener registrar, extractor sniffing, a
 * configuration-change watcher and upload job scheduling. Several methods keep a derived result in
 * a slot and reuse it on later calls.
 */
package app.media

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.room.m_2
import app.inapp.ContentInfo
import app.util.collections.Lazy
import com.google.firebase.FirebaseApp
import audio.Capabilities
import audio.Processor
import audio.SampleFormat
import audio.SilenceSkipper
import audio.SinkDefaults
import audio.SpeedProcessor
import codec.CodecAdapter
import codec.FrameRenderedCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.w0_2
import com.google.android.gms.internal.tasks.zza
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import datasource.SourceFactory
import decoder.CryptoInfo
import drmsupport.SessionManager
import events.EventListener
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorRegistry
import functions.Action
import com.google.firebase.installations.FirebaseInstallationsApi
import java.io.EOFException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService
import java.util.zip.Adler32
import loading.LoadErrorPolicy
import com.google.android.datatransport.runtime.util.PriorityMapping
import androidx.navigation.NavArgs
import navigation.NavArgsLookup
import persistence.SQLiteEventStore as SqliteEventStore
import pools.Pool
import pools.SimplePool
import recycling.InstanceFactory
import recycling.Poolable
import recycling.Resetter
import registry.ListenerRegistry
import remoteconfig.CacheClient
import remoteconfig.FetchHandler
import remoteconfig.MetadataClient
import remoteconfig.RealtimeClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import storage.StorageHandle
import streams.ExtractorOutput
import com.google.android.datatransport.runtime.TransportContext
import upstream.DataReader
import util.MediaSupport
import util.Platform
import video.FrameRenderedListener
import work.WorkRegistry
import work.WorkResolver

// One class serving several small roles; kind selects the role and what the three slots hold.
class TaggedHolder : OnCompleteListener<Any?>, CodecAdapter, Pool<Any?>, Lazy<Any?>, ContentInfo {

    /**
     * Fixed at construction. Only toString reads it, and it prints the deep-link form when kind is
     * 7.
     */
    @JvmField
    val kind: Int
    /**
     * Role-dependent slot, for example the MediaCodec, the pool's InstanceFactory, the
     * navigation-arguments class, the watched View, the ExtractorRegistry or the lock object for
     * DRM caching.
     */
    @JvmField
    var first: Any? = null
    /**
     * Role-dependent slot, for example the input buffer array on API levels below 21, the pool's
     * Resetter, the argument producer, the last DRM configuration or the chosen Extractor.
     */
    @JvmField
    var second: Any? = null
    /**
     * Role-dependent slot that often acts as a cache, such as the output buffer array below API
     * 21, the built NavArgs, the last Configuration copy, the current ExtractorInput or the built
     * DRM session manager.
     */
    @JvmField
    var third: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The parameter order differs from the slot order: the second parameter fills third and the
     * third parameter fills first.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Parameters map to slots in the same order, with kind passed last.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * A copy of the configuration is stored so that the baseline used by
     * dispatchIfConfigurationChanged stays fixed even if the object the resources return changes
     * later.
     */
    constructor(view: View, onChanged: Action) {
        kind = 19
        first = view
        second = onChanged
        val configuration = view.resources.configuration
        third = Configuration(configuration)
    }

    /**
     * The value getter builds the arguments on first access, and third stays null until then.
     */
    constructor(navArgsClass: kotlin.reflect.KClass<*>, argumentProducer: Action) {
        kind = 6
        first = navArgsClass
        second = argumentProducer
    }

    constructor(
        app: FirebaseApp,
        installations: FirebaseInstallationsApi,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        namespace: String,
        metadataClient: MetadataClient,
        executor: ScheduledExecutorService
    ) {
        kind = 16
        // The same set instance goes into first and into the RealtimeClient, so listeners added
        // through first are visible to the client.
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = RealtimeClient(app, installations, fetchHandler, cacheClient, context, namespace, listeners, metadataClient, executor)
        third = executor
    }

    /**
     * Leaves a fresh Object in first, which is the shape getDrmSessionManager expects: that method
     * locks on first and compares against second, which starts out null.
     */
    constructor() {
        kind = 14
        first = Any()
    }

    /**
     * initExtractor draws its candidate extractors from this registry and locks on it while
     * building the list.
     */
    constructor(registry: ExtractorRegistry) {
        kind = 15
        first = registry
    }

    /**
     * Below API 21 the buffer arrays are fetched once here and then indexed by getInputBuffer and
     * getOutputBuffer. From 21 on, the slots stay null and the codec is asked for each index.
     */
    constructor(codec: MediaCodec) {
        kind = 1
        first = codec
        if (Platform.sdkInt < 21) {
            second = codec.inputBuffers
            third = codec.outputBuffers
        }
    }

    /**
     * Only the registry is kept. register also needs the listener in first and a non-empty key in
     * second before it has any effect.
     */
    constructor(registry: ListenerRegistry, manager: com.bumptech.glide.m_2) {
        kind = 3
        third = registry
    }

    /**
     * Builds a chain two entries longer than processors. For example, with three processors,
     * indices 0 to 2 hold copies of them in order, index 3 holds the silence skipper and index 4
     * holds the speed processor. The last two are also kept in second and third for direct access.
     */
    constructor(processors: Array<Processor>) {
        kind = 9
        val silenceSkipper = SilenceSkipper()
        val speedProcessor = SpeedProcessor()
        // Speed and pitch start at 1.0, and every format and buffer field is put into its NOT_SET
        // or empty state before the processor is placed in the chain.
        speedProcessor.speed = 1.0f
        speedProcessor.pitch = 1.0f
        val notSet = SampleFormat.NOT_SET
        speedProcessor.pendingInputFormat = notSet
        speedProcessor.pendingOutputFormat = notSet
        speedProcessor.inputFormat = notSet
        speedProcessor.outputFormat = notSet
        val emptyBuffer = Processor.EMPTY_BUFFER
        speedProcessor.buffer = emptyBuffer
        speedProcessor.shortBuffer = emptyBuffer.asShortBuffer()
        speedProcessor.outputBuffer = emptyBuffer
        speedProcessor.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<Processor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = silenceSkipper
        third = speedProcessor
        chain[processors.size] = silenceSkipper
        chain[processors.size + 1] = speedProcessor
    }

    constructor(context: Context) {
        kind = 8
        first = context
        val capabilities = Capabilities.DEFAULT
        third = SinkDefaults.DEFAULT
    }

    /**
     * Slots are filled in reverse of the parameter order: resolver goes to first, store to second
     * and registry to third.
     */
    constructor(registry: WorkRegistry, store: StorageHandle, resolver: WorkResolver) {
        kind = 13
        third = registry
        second = store
        first = resolver
    }

    /**
     * Marks a Poolable as released before it is reset, then offers it to the SimplePool and
     * returns the pool's answer. acquire clears the mark again when the instance is handed out.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is Poolable) {
            instance.getStateVerifier().isReleased = true
        }
        (second as Resetter<Any?>).reset(instance)
        return (third as SimplePool<Any?>).release(instance)
    }

    /**
     * ContentInfo view of the slots: first holds the content URI, second the description and third
     * the link URI, and any of them may be null.
     */
    override fun getContentUri(): Uri? = first as Uri?

    override fun getOutputFormat(): MediaFormat = (first as MediaCodec).outputFormat

    override fun requestPermission() {
    }

    override fun setParameters(bundle: Bundle) {
        (first as MediaCodec).setParameters(bundle)
    }

    override fun getLinkUri(): Uri? = third as Uri?

    override fun flush() {
        (first as MediaCodec).flush()
    }

    /**
     * This overload renders the buffer at the given timestamp instead of taking a render flag.
     */
    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (first as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun getDescription(): ClipDescription? = second as ClipDescription?

    override val value: Any?
        get() {
            // The KClass in first selects the arguments type. third caches the result, so the
            // producer and the reflection run only on the first access that finds it null.
            val navArgsClass = first as kotlin.reflect.KClass<*>
            val cached = third as NavArgs?
            if (cached == null) {
                val arguments = (second as Action).invoke() as Bundle
                val methodCache = NavArgsLookup.methodCache
                // The fromBundle method is looked up once per class and stored in the shared cache
                // on a miss. Its parameter types come from the first entry of fromBundleSignature.
                val method = (methodCache.get(navArgsClass) as Method?)
                    ?: navArgsClass.java.getMethod("fromBundle", *Arrays.copyOf(NavArgsLookup.fromBundleSignature, 1))
                        .also { methodCache.put(navArgsClass, it) }
                // It is invoked with a null receiver, so fromBundle must be static on the
                // arguments class.
                val args = method.invoke(null, arguments) as NavArgs
                third = args
                return args
            }
            return cached
        }

    /**
     * A zero timeout makes this non-blocking: when no input buffer is free, the codec returns a
     * negative status instead of waiting.
     */
    override fun dequeueInputBufferIndex(): Int = (first as MediaCodec).dequeueInputBuffer(0L)

    /**
     * MediaCodec delivers the frame-rendered callbacks on the given handler's thread.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderedListener, handler: Handler) {
        (first as MediaCodec).setOnFrameRenderedListener(FrameRenderedCallback(this, listener, 1), handler)
    }

    /**
     * Reuses a pooled instance when the SimplePool has one; otherwise the factory in first creates
     * a new one. In both cases a Poolable is marked as not released before it is returned.
     */
    override fun acquire(): Any? {
        var instance = (third as SimplePool<Any?>).acquire()
        if (instance == null) {
            instance = (first as InstanceFactory<*>).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.getStateVerifier().isReleased = false
        }
        return instance
    }

    /**
     * Loops until the codec reports something other than -3, so callers never see that status.
     * Buffer indices and any other status codes pass through unchanged.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        val codec = first as MediaCodec
        var index: Int
        do {
            index = codec.dequeueOutputBuffer(info, 0L)
            // -3: the output buffers changed, which older platforms have to fetch again
            if (index == -3 && Platform.sdkInt < 21) {
                // Refreshing the cached array keeps getOutputBuffer returning the buffer that
                // matches each new index.
                third = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    /**
     * Arguments are reordered for MediaCodec: the offset is always 0 and flags move to the end.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (first as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun setVideoScalingMode(mode: Int) {
        (first as MediaCodec).setVideoScalingMode(mode)
    }

    override fun getUnderlyingInfo(): Any? = null

    /**
     * Clears every pending callback and message on the handler in first, then passes the task's
     * outcome to the TaskCompletionSource in second.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as zza).removeCallbacksAndMessages(null)
        val completionSource = second as TaskCompletionSource<Any?>
        // trySetResult leaves a source that is already completed unchanged instead of throwing.
        if (task.isSuccessful) {
            completionSource.trySetResult(task.result)
            return
        }
        // A cancelled task does not complete the source here; cancellation goes to the
        // CancellationHandle's target instead.
        if (task.isCanceled) {
            (third as CancellationHandle).target.cancel(null)
            return
        }
        val exception = task.exception
        // A failed task that was not cancelled must carry an exception, and requireNonNull throws
        // a NullPointerException if it does not.
        Objects.requireNonNull(exception)
        completionSource.trySetException(exception!!)
    }

    /**
     * Offset and flags are fixed at 0, and the encryption details come from the platform object
     * inside cryptoInfo.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long) {
        (first as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.platformCryptoInfo, presentationTimeUs, 0)
    }

    /**
     * From API 21 the codec supplies the buffer. Below 21, the array captured at construction in
     * second is indexed.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (Platform.sdkInt >= 21) {
            return (first as MediaCodec).getInputBuffer(index)
        }
        return (second as Array<ByteBuffer>)[index]
    }

    override fun setOutputSurface(surface: Surface) {
        (first as MediaCodec).setOutputSurface(surface)
    }

    /**
     * The cached buffer arrays are dropped before the codec itself is released.
     */
    override fun release() {
        second = null
        third = null
        (first as MediaCodec).release()
    }

    /**
     * Below API 21, third may have been refreshed by dequeueOutputBufferIndex since construction.
     */
    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (Platform.sdkInt >= 21) {
            return (first as MediaCodec).getOutputBuffer(index)
        }
        return (third as Array<ByteBuffer>)[index]
    }

    /**
     * Adds the listener in first under the key in second and creates that key's set on first use.
     * Nothing happens if the listener is null or the key is null or empty.
     */
    fun register() {
        if (first as EventListener? != null && !TextUtils.isEmpty(second as String?)) {
            val listenersByKey = (third as ListenerRegistry).listenersByKey as MutableMap<String?, MutableSet<Any?>>
            // Locking the map means two concurrent registrations for a new key cannot each create
            // their own set.
            synchronized(listenersByKey) {
                val listeners: MutableSet<Any?>
                if (listenersByKey.containsKey(second as String?)) {
                    listeners = listenersByKey.get(second as String?) as MutableSet<Any?>
                } else {
                    listeners = HashSet()
                    listenersByKey.put(second as String?, listeners)
                }
                // The contains check keeps a listener from being stored twice under the same key.
                if (!listeners.contains(first as EventListener?)) {
                    listeners.add(first as EventListener?)
                }
            }
        }
    }

    /**
     * For kind 7 the slots are read as URI, action and MIME type, and only the non-null ones are
     * printed. For example, if only the action is set to VIEW, the result is NavDeepLinkRequest{
     * action=VIEW }. Other kinds use the default Object form.
     */
    override fun toString(): String {
        return if (kind != 7) {
            super.toString()
        } else {
            val mimeType = third as String?
            val action = second as String?
            val builder = StringBuilder("NavDeepLinkRequest{")
            val uri = first as Uri?
            if (uri != null) {
                builder.append(" uri=")
                builder.append(uri.toString())
            }
            if (action != null) {
                builder.append(" action=")
                builder.append(action)
            }
            if (mimeType != null) {
                builder.append(" mimetype=")
                builder.append(mimeType)
            }
            builder.append(" }").toString()
        }
    }

    /**
     * Returns UNSUPPORTED when drmConfiguration is null or the API level is below 18. Otherwise,
     * under the lock in first, it reuses the manager in third while the configuration still equals
     * the one in second, and rebuilds both when it does not.
     */
    fun getDrmSessionManager(mediaItem: c1_2): SessionManager {
        mediaItem.e!!
        val drmConfiguration = mediaItem.e.r
        if (drmConfiguration != null && Platform.sdkInt >= 18) {
            val manager = synchronized(first!!) {
                // The comparison uses equals, so an equal but distinct configuration object still
                // reuses the cached manager.
                if (drmConfiguration != second as w0_2?) {
                    second = drmConfiguration
                    third = buildDrmSessionManager(drmConfiguration)
                }
                third as com.google.android.exoplayer2.drm.b_2
            }
            return manager
        }
        return SessionManager.UNSUPPORTED
    }

    /**
     * Each call wraps the reader in a new ExtractorInput stored in third. Once an extractor is
     * stored in second, later calls only replace the input and skip both selection and init.
     */
    @Throws(UnrecognizedInputFormatException::class)
    fun initExtractor(
        dataReader: DataReader,
        uri: Uri,
        headers: Map<String, *>,
        position: Long,
        length: Long,
        output: ExtractorOutput
    ) {
        val input = ExtractorInput(dataReader, position, length)
        third = input
        if (second as Extractor? != null) {
            return
        }
        // Candidate order is: extractors for the type inferred from the MIME hint, then for the
        // type inferred from the URI if it differs, then every other type in FILE_TYPE_ORDER. This
        // adds each type at most once.
        val registry = first as ExtractorRegistry
        val extractors = synchronized(registry) {
            val fileTypeOrder = ExtractorRegistry.FILE_TYPE_ORDER
            val list = ArrayList<Extractor>(16)
            // Only the first Content-Type value is used. A missing or empty list gives no MIME
            // hint.
            val contentTypes = headers["Content-Type"] as List<*>?
            val mimeFileType = MediaSupport.inferFileTypeFromMimeType(
                if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] as String? else null
            )
            // An inferred type of -1 adds nothing at this step.
            if (mimeFileType != -1) {
                registry.addExtractors(mimeFileType, list)
            }
            val uriFileType = MediaSupport.inferFileTypeFromUri(uri)
            if (uriFileType != -1 && uriFileType != mimeFileType) {
                registry.addExtractors(uriFileType, list)
            }
            // Reads exactly 16 entries from FILE_TYPE_ORDER. For example, if both hints gave type
            // 2, type 2's extractors are already first and are skipped here.
            for (i in 0 until 16) {
                val fileType = fileTypeOrder[i]
                if (fileType != mimeFileType && fileType != uriFileType) {
                    registry.addExtractors(fileType, list)
                }
            }
            list.toTypedArray()
        }
        // A single candidate is taken without sniffing. Otherwise the candidates are sniffed in
        // order and the first one that accepts the input wins.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        second = extractor
                        // Rewinding the peek position lets the chosen extractor start from the
                        // beginning of the peeked data.
                        input.peekPosition = 0
                        break
                    }
                } catch (e: EOFException) {
                    // The input ended while sniffing; the next extractor is tried.
                } catch (e: Throwable) {
                    // Sniffing may only peek: unless an extractor has been chosen, the read
                    // position must still equal the start. The rewind happens before the rethrow
                    // so the input is left reset.
                    MediaSupport.checkState(second as Extractor? != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                // The same check runs after each candidate, then the input is rewound so the next
                // sniff starts from the beginning.
                MediaSupport.checkState(second as Extractor? != null || input.position == position)
                input.peekPosition = 0
            }
            // When no candidate accepts the input, the error lists every candidate's simple class
            // name, for example None of the available extractors (A, B) could read the stream.
            if (second as Extractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val sdkInt = Platform.sdkInt
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnrecognizedInputFormatException(message, uri)
            }
        } else {
            second = extractors[0]
        }
        (second as Extractor).init(output)
    }

    /**
     * Compares the saved copy with the view's current Configuration using equals. On a difference,
     * it saves the new copy before running the callback, so a callback that triggers another check
     * does not fire twice for the same change.
     */
    fun dispatchIfConfigurationChanged() {
        val lastConfiguration = third as Configuration?
        val view = first as View
        if (lastConfiguration != view.resources.configuration) {
            val configuration = view.resources.configuration
            third = Configuration(configuration)
            (second as Action).invoke()
        }
    }

    /**
     * Schedules one JobScheduler job per transport context under a checksum-derived id. The delay
     * comes from the SchedulerConfig, based on the backend's stored next request time and the
     * attempt number.
     */
    fun schedule(transportContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val schedulerConfig = third as SchedulerConfig
        val context = first as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is a checksum of the package, backend, priority and extras
        val checksum = Adler32()
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val backendName = transportContext.backendName
        checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
        // The priority is added to the checksum as its 4-byte big-endian integer form.
        val buffer = ByteBuffer.allocate(4)
        val priority = transportContext.priority
        checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
        val extras = transportContext.extras
        if (extras != null) {
            checksum.update(extras)
        }
        // The Adler32 value is narrowed to an Int, so identical inputs always give the same job
        // id. Scheduling again under that id replaces the pending job instead of adding a second
        // one.
        val jobId = checksum.value.toInt()
        // Unless force is set, a pending job with this id and an attempt number at least as high
        // turns the call into a no-op. A pending job with a lower attempt number is replaced.
        if (!force) {
            for (jobInfo in jobScheduler.allPendingJobs) {
                val attempt = jobInfo.extras.getInt("attemptNumber")
                if (jobInfo.id == jobId) {
                    if (attempt >= attemptNumber) {
                        com.bumptech.glide.f_2.h(
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning...",
                            transportContext
                        )
                        return
                    }
                    break
                }
            }
        }
        // Reads the backend's next allowed request time from the transport_contexts table; if no
        // row matches, the time is 0.
        val cursor = (second as SqliteEventStore).getDb().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf(backendName, PriorityMapping.toInt(priority).toString())
        )
        val nextCallTime: Long = try {
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                0L
            }
        } finally {
            // Closing in finally releases the cursor even if reading from it throws.
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        builder.setMinimumLatency(schedulerConfig.getScheduleDelay(priority, nextCallTime, attemptNumber))
        val flags = schedulerConfig.getFlags(priority)
        if (flags.contains(Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The attemptNumber stored here is what the pending-job check above reads back on later
        // calls.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", backendName)
        bundle.putInt("priority", PriorityMapping.toInt(priority))
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val logArgs = arrayOf<Any?>(
            transportContext,
            jobId,
            schedulerConfig.getScheduleDelay(priority, nextCallTime, attemptNumber),
            nextCallTime,
            attemptNumber
        )
        val tag = com.bumptech.glide.f_2.k("JobInfoScheduler")
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *logArgs
                )
            )
        }
        jobScheduler.schedule(builder.build())
    }

    companion object {

        /**
         * Builds a new manager from the configuration. The license URI string (or null) and the
         * request headers go into the callback, track types are validated, and any offline key set
         * id is copied in.
         */
        @JvmStatic
        fun buildDrmSessionManager(drmConfiguration: w0_2): com.google.android.exoplayer2.drm.b_2 {
            val dataSourceFactory = SourceFactory(4)
            val noKeySetId: ByteArray? = null
            val licenseUri = drmConfiguration.e
            val callback = m_2(if (licenseUri == null) null else licenseUri.toString(), drmConfiguration.u, dataSourceFactory)
            // Each request header is copied into the callback's property map while holding that
            // map's own lock.
            val iterator = drmConfiguration.r.entries.j_4()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val requestProperties = callback.t_3 as HashMap<String, String>
                synchronized(requestProperties) {
                    (callback.t_3 as HashMap<String, String>).put(key, value)
                }
            }
            val keyRequestParameters = HashMap<String, String>()
            val nilUuid = com.google.android.exoplayer2.h_2.a
            val loadErrorPolicy = LoadErrorPolicy(28)
            val uuid = drmConfiguration.c
            uuid!!
            val multiSession = drmConfiguration.s
            val playClearContentWithoutKey = drmConfiguration.t
            val trackTypes = com.google.common.primitives.b_2.e(drmConfiguration.v)
            // Only track types 1 and 2 pass; checkArgument throws for any other value.
            for (trackType in trackTypes) {
                var supported = true
                if (trackType != 2 && trackType != 1) {
                    supported = false
                }
                MediaSupport.checkArgument(supported)
            }
            // The manager receives a clone, so later changes to trackTypes do not reach it.
            val clearContentTrackTypes = trackTypes.clone()
            val manager = com.google.android.exoplayer2.drm.b_2(
                uuid,
                callback,
                keyRequestParameters,
                multiSession,
                clearContentTrackTypes,
                playClearContentWithoutKey,
                loadErrorPolicy
            )
            val keySetId = drmConfiguration.w
            // The key set id is copied, so the manager does not share the configuration's array; a
            // null id stays null.
            val offlineKeySetId = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else noKeySetId
            MediaSupport.checkState(manager.m.isEmpty())
            manager.v = offlineKeySetId
            return manager
        }
    }
}
