/*
 * Keeps the audio player's state in two static slots on AudioPlayerService: secondaryFragment
 * holds the loaded task and primaryFragment the one currently playing. loadTask fills the loaded
 * slot and may start the service. playTask moves the loaded task into the playing slot, pauseTask
 * clears that slot, and unloadTask clears the loaded slot. Each play or pause rebuilds a custom
 * notification whose buttons send broadcasts to AudioPlayerBroadcastReceiver. The same class also
 * implements several small callbacks (emoji-aware text deletion, GIF encoding, a preference
 * summary, remote and measurement calls), with the constructor's kind number choosing the branch
 * where they differ.
 */
package audio.control

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews

import androidx.core.view.a0_2
import androidx.fragment.app.k
import androidx.preference.EditTextPreference
import androidx.preference.Preference.SummaryProvider

import com.bumptech.glide.f_2

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.atv_ads_framework.zzas
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.maps.zzg
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahh
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import io.reactivex.exceptions.OnErrorNotImplementedException

import java.io.File
import java.io.IOException

import com.bumptech.glide.util.ByteBufferUtil
import callbacks.Callback
import notifications.AudioNotifications
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.view.inputmethod.InputConnection
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.ResourceEncoder
import entries.Entry
import entries.EntryFactory
import entries.EntryKey
import entries.EntryValue
import com.bumptech.glide.load.resource.gif.GifDrawable
import listeners.AudioTaskListener
import app.log.Logger
import nodes.Node
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.bumptech.glide.load.engine.Resource
import androidx.emoji2.text.EmojiSpan
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle as NotificationStyle
import androidx.core.text.PrecomputedTextCompat
import textfilter.TextPredicate
import pl.obsalix.news.R
import pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver
import pl.obsalix.news.audioplayer.AudioPlayerService

// Shared implementation of several small callbacks; [kind] selects the behaviour where they differ.
class AudioPlaybackController(@JvmField val kind: Int) :
    Action,
    Consumer<Throwable>,
    a0_2,
    TextPredicate,
    SummaryProvider<EditTextPreference>,
    AudioTaskListener,
    EntryFactory,
    zzas,
    Continuation<Any?, Any?>,
    RemoteCall<zzdz, TaskCompletionSource<Any?>>,
    zzg,
    ResourceEncoder<GifDrawable>,
    Callback {

    companion object {
        @JvmField
        var instance: AudioPlaybackController? = null

        @JvmField
        var pendingInstance: AudioPlaybackController? = null

        /**
         * Preset instances: kind 16 takes the LastLocationRequest branch of accept(client,
         * source), while 15 and 17 fall through to zzz.
         */
        @JvmField
        val REMOTE_CALL = AudioPlaybackController(15)

        @JvmField
        val LAST_LOCATION_CALL = AudioPlaybackController(16)

        @JvmField
        val OTHER_REMOTE_CALL = AudioPlaybackController(17)

        /**
         * Kinds 22 to 29 pick a branch in zza(): 22 reads zzahh.zzb(), and each of 23 to 29
         * returns one zzags getter, with 24, 25 and 28 converted to Int.
         */
        @JvmField
        val MEASUREMENT_BOOLEAN_FLAG = AudioPlaybackController(22)

        @JvmField
        val MEASUREMENT_FIRST_FLAG = AudioPlaybackController(23)

        @JvmField
        val MEASUREMENT_FIRST_INT_FLAG = AudioPlaybackController(24)

        @JvmField
        val MEASUREMENT_SECOND_INT_FLAG = AudioPlaybackController(25)

        @JvmField
        val MEASUREMENT_SECOND_FLAG = AudioPlaybackController(26)

        @JvmField
        val MEASUREMENT_THIRD_FLAG = AudioPlaybackController(27)

        @JvmField
        val MEASUREMENT_THIRD_INT_FLAG = AudioPlaybackController(28)

        @JvmField
        val MEASUREMENT_FOURTH_FLAG = AudioPlaybackController(29)

        @JvmStatic
        fun playTask() {
            Logger.tree.debug("playStart: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
            // The loaded task becomes the playing one, so isCurrentTask matches it afterwards.
            // secondaryFragment must already be set by loadTask, or the !! on the next line throws
            // a NullPointerException.
            AudioPlayerService.primaryFragment = AudioPlayerService.secondaryFragment
            AudioPlayerService.primaryFragment!!.A()
            // Redraws the notification with the pause button, because playback is now running.
            updateNotification(true)
            Logger.tree.debug("playEnd: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
        }

        @JvmStatic
        fun pauseTask() {
            Logger.tree.debug("pauseStart: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
            // Does nothing when no task is playing. Otherwise it calls z() on the playing task,
            // clears the slot and redraws the notification with the play button.
            AudioPlayerService.primaryFragment?.let { nonNullPrimaryFragment ->
                nonNullPrimaryFragment.z()
                AudioPlayerService.primaryFragment = null
                updateNotification(false)
            }
            Logger.tree.debug("pauseEnd: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
        }

        @JvmStatic
        fun stopPlayback() {
            // Delegates to the controller held in AudioPlayerService.notifications and asks it to
            // stop the service as well.
            AudioPlayerService.notifications.unloadTask(true)
        }

        /**
         * When nothing is playing, the right side is null, so the result is true only if task.j()
         * itself returns null.
         */
        @JvmStatic
        fun isCurrentTask(task: k): Boolean =
            task.j() == AudioPlayerService.primaryFragment?.j()

        // Deletes text around a collapsed selection, widening the range over any emoji spans it touches.
        @JvmStatic
        fun handleDeleteSurroundingText(
            inputConnection: InputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // A null editable or a negative length skips all work and returns false.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor is handled. A ranged or missing selection falls through
                // to false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (inCodePoints) {
                        // Walk back over whole code points; an unpaired surrogate gives -1
                        start = run backward@{
                            // Example: for text "a" + emoji pair + "b" with the pair at 1..2,
                            // cursor 3 and beforeLength 1, index 2 is a low surrogate, index 1 the
                            // matching high one, so remaining hits 0 and start becomes 1.
                            var remaining = Math.max(beforeLength, 0)
                            val textLength = editable.length
                            var index = selectionStart
                            if (index >= 0 && textLength >= index && remaining >= 0) {
                                var expectingHighSurrogate = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@backward index
                                    }
                                    index--
                                    if (index < 0) {
                                        // Reaching the text start clamps to 0, unless a low
                                        // surrogate is still waiting for its high half.
                                        return@backward if (expectingHighSurrogate) -1 else 0
                                    }
                                    val ch = editable[index]
                                    // The previous step saw a low surrogate, so this char must be
                                    // its high half; the pair counts as one code point.
                                    if (expectingHighSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            return@backward -1
                                        }
                                        remaining--
                                        expectingHighSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remaining--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        // Walking backward, a high surrogate met before any low
                                        // one has no partner on its right, so the count fails.
                                        return@backward -1
                                    } else {
                                        // A low surrogate alone counts nothing yet; the next char
                                        // back must complete the pair.
                                        expectingHighSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // Walk forward over whole code points; an unpaired surrogate gives -1
                        end = run forward@{
                            var remaining = Math.max(afterLength, 0)
                            val textLength = editable.length
                            var index = selectionEnd
                            if (index >= 0 && textLength >= index && remaining >= 0) {
                                var expectingLowSurrogate = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@forward index
                                    }
                                    // Running off the end clamps to the text length, unless a high
                                    // surrogate is still waiting for its low half.
                                    if (index >= textLength) {
                                        return@forward if (expectingLowSurrogate) -1 else textLength
                                    }
                                    val ch = editable[index]
                                    if (expectingLowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            return@forward -1
                                        }
                                        remaining--
                                        index++
                                        expectingLowSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remaining--
                                        index++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        return@forward -1
                                    } else {
                                        // The high surrogate is stepped over but counted only when
                                        // the following low surrogate confirms the pair.
                                        index++
                                        expectingLowSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // If either walk found a broken pair, nothing is deleted and the caller
                        // gets false.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Plain char counts are clamped to the text. Example: cursor 5, before 2,
                        // after 3 in text of length 6 gives the range 3..6.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    val spans = editable.getSpans(start, end, EmojiSpan::class.java)
                    // Text is deleted here only when an EmojiSpan overlaps the range.
                    // Otherwise the editable is left untouched and false is returned.
                    if (spans != null && spans.size > 0) {
                        // Widens the range to cover every overlapping emoji span whole, so no
                        // emoji is cut in half.
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        // The bounds are clamped to the text again before deleting.
                        val deleteStart = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        // The batch edit brackets the delete so the input method sees a single
                        // change.
                        inputConnection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun buildNotification(isPlaying: Boolean): Notification {
            // Notification channels exist from Android O, so the audio channel is created and
            // registered only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioNotifications.init()
                val notificationChannel = AudioNotifications.createAudioChannel()
                val notificationManager = NotificationManagerCompat.from(AudioPlayerService.appCtx)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added there. UPDATE_CURRENT refreshes an existing intent's extras.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val remoteViews = RemoteViews("pl.obsalix.news", R.layout.audio_notification_view)
            // The title comes from o() on the loaded task, so secondaryFragment must be non-null
            // here.
            remoteViews.setCharSequence(R.id.notification_title, "setText", AudioPlayerService.secondaryFragment!!.o())
            // The button shows the action it performs: while playing, a pause icon that sends the
            // PAUSE action; otherwise a play icon that sends PLAY. Each button also has its own
            // request code.
            if (isPlaying) {
                remoteViews.setImageViewResource(R.id.playPause, R.drawable.ic_video_pause)
                remoteViews.setOnClickPendingIntent(
                    R.id.playPause,
                    PendingIntent.getBroadcast(
                        AudioPlayerService.appCtx,
                        1,
                        Intent(AudioPlayerService.appCtx, AudioPlayerBroadcastReceiver::class.java).setAction("pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_PAUSE"),
                        flags,
                    ),
                )
            } else {
                remoteViews.setImageViewResource(R.id.playPause, R.drawable.ic_video_play)
                remoteViews.setOnClickPendingIntent(
                    R.id.playPause,
                    PendingIntent.getBroadcast(
                        AudioPlayerService.appCtx,
                        2,
                        Intent(AudioPlayerService.appCtx, AudioPlayerBroadcastReceiver::class.java).setAction("pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_PLAY"),
                        flags,
                    ),
                )
            }
            // The close button is attached in both states and sends the CLOSE action.
            remoteViews.setOnClickPendingIntent(
                R.id.close,
                PendingIntent.getBroadcast(
                    AudioPlayerService.appCtx,
                    3,
                    Intent(AudioPlayerService.appCtx, AudioPlayerBroadcastReceiver::class.java).setAction("pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_CLOSE"),
                    flags,
                ),
            )
            // DecoratedCustomViewStyle keeps the system frame around the custom RemoteViews
            // content.
            return NotificationBuilder(AudioPlayerService.appCtx, "audio_service").apply {
                setSmallIcon(R.mipmap.notification)
                setStyle(NotificationStyle())
                setCustomContentView(remoteViews)
            }.build()
        }

        @JvmStatic
        fun updateNotification(isPlaying: Boolean) {
            // Without the notification permission, the method returns silently and posts nothing.
            if (ContextCompat.checkSelfPermission(AudioPlayerService.appCtx, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // A fixed id means each call replaces the same notification instead of adding a new
            // one.
            NotificationManagerCompat.from(AudioPlayerService.appCtx).notify(7502649, buildNotification(isPlaying))
        }
    }

    /**
     * Loading the task that is already loaded does nothing. Loading a different one first pauses
     * and unloads the previous task without stopping the service. In that case startService turns
     * false, so the foreground service is started only when nothing was loaded before.
     */
    fun loadTask(task: k) {
        var startService = true
        Logger.tree.debug("loadStart: tl=${task.j()}, cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
        if (AudioPlayerService.secondaryFragment?.j() != task.j()) {
            AudioPlayerService.secondaryFragment?.let { nonNullSecondaryFragment ->
                startService = false
                pauseTask()
                unloadTask(false)
            }
            AudioPlayerService.secondaryFragment = task
            // The task's e field is treated as a LinkedHashSet, and this controller is added to
            // it. The matching call on unload is D(this).
            @Suppress("UNCHECKED_CAST")
            task
                .run { e as LinkedHashSet<Any?> }
                .run { add(this@AudioPlaybackController) }
                .also {
                    if (startService) {
                        ContextCompat.startForegroundService(
                            AudioPlayerService.appCtx,
                            Intent(AudioPlayerService.appCtx, AudioPlayerService::class.java),
                        )
                    }
                }
        }
        Logger.tree.debug("loadEnd: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
    }

    fun unloadTask(stopService: Boolean) {
        Logger.tree.debug("unloadStart: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
        // Does nothing when no task is loaded. stopService is false when loadTask swaps tasks, so
        // the service keeps running across the swap.
        AudioPlayerService.secondaryFragment?.let { nonNullSecondaryFragment ->
            nonNullSecondaryFragment.D(this)
            AudioPlayerService.secondaryFragment = null
            if (stopService) {
                AudioPlayerService.appCtx.stopService(
                    Intent(AudioPlayerService.appCtx, AudioPlayerService::class.java),
                )
            }
        }
        Logger.tree.debug("unloadEnd: cp=${AudioPlayerService.primaryFragment?.j()}, cl=${AudioPlayerService.secondaryFragment?.j()}")
    }

    /**
     * Tells Glide to cache the original GIF source data rather than transformed output.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    @Throws(RemoteException::class)
    override fun accept(client: zzdz, source: TaskCompletionSource<Any?>) {
        // Kind 16 sends a default LastLocationRequest and completes the given source. Every other
        // kind calls zzz with the source.
        when (kind) {
            16 -> client.zzq(LastLocationRequest.Builder().build(), source)
            else -> client.zzz(source)
        }
    }

    override fun create(key: EntryKey, value: EntryValue?): Node = Entry(key, value)

    /**
     * Writes the GIF's raw bytes to the file and returns true, or logs and returns false on an
     * IOException.
     */
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            // The read-only view has its own position, so writing it out does not move the
            // drawable's own buffer position.
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Logging happens only when the GifEncoder tag allows warnings; the failure is
            // reported to the caller through the false result either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun provideSummary(preference: EditTextPreference): CharSequence? {
        // Null or empty text shows the library's "not set" string instead of a blank summary.
        if (TextUtils.isEmpty(preference.text)) {
            return preference.context.getString(androidx.preference.R.string.not_set)
        }
        return preference.text
    }

    fun isPrecomputedText(sequence: CharSequence): Boolean = sequence is PrecomputedTextCompat

    /**
     * The default node uses EntryKey.DEFAULT with a null value.
     */
    override fun createDefault(): Node = Entry(EntryKey.DEFAULT, null)

    /**
     * The scroll callbacks and run() do nothing for every kind.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {}

    override fun run() {}

    override fun then(task: Task<Any?>): Any? {
        val clientKey: Api.AnyClientKey<*> = zzbi.zzb.zab()
        return null
    }

    /**
     * Only kind 2 gets a fixed name; every other kind uses the default object text.
     */
    override fun toString(): String =
        when (kind) {
            2 -> "EmptyAction"
            else -> super.toString()
        }

    /**
     * The branch is chosen by kind: 22 to 28 each have their own case, and any other kind, 29
     * included, returns zzags.zzK().
     */
    override fun zza(): Any? {
        when (kind) {
            22 -> {
                val enabled = zzahh.zzb()
                return enabled
            }
            23 -> {
                val flags: List<*> = zzfy.a
                return zzags.zzn()
            }
            24 -> {
                val flags: List<*> = zzfy.a
                return zzags.zzan().toInt()
            }
            25 -> {
                val flags: List<*> = zzfy.a
                return zzags.zzt().toInt()
            }
            26 -> {
                val flags: List<*> = zzfy.a
                return zzags.zzP()
            }
            27 -> {
                val flags: List<*> = zzfy.a
                return zzags.zzL()
            }
            28 -> {
                val flags: List<*> = zzfy.a
                return zzags.zzQ().toInt()
            }
            else -> {
                val flags: List<*> = zzfy.a
                return zzags.zzK()
            }
        }
    }

    /**
     * Wraps the error in OnErrorNotImplementedException and passes it to f_2.p.
     */
    override fun accept(error: Throwable) {
        f_2.p(OnErrorNotImplementedException(error))
    }
}
