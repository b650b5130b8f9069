/*
 * Forwards callbacks from RxJava, Firebase components, the transport runtime's synchronization
 * guard and ExoPlayer to one stored target. The integer kind decides how the target and the
 * incoming value are cast and what is done with them. Most interface methods switch on kind and
 * send unlisted kinds to their else branch. test, run and getAdsLoader ignore kind entirely.
 * Target and kind are fixed at construction and must fit the method that gets called, because a
 * target of the wrong type fails with ClassCastException only when the callback fires.
 */
package app.news.embed2

import android.util.Base64
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ads.AdsLoader

import clients.CampaignCache
import clients.ImpressionStore
import clients.MetricsLogger
import clients.RateLimiter

import com.google.android.gms.internal.ads.lh
import com.google.android.gms.internal.ads.um_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar

import app.viewbinding.NewsBinding as FragmentNewsBinding

import layout.CallbackSwitch as ErrorHandler

import app.functions.Callback2 as FeedLoader

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import weekly.WeeklyCallback as ResultHandler

import holders.FieldHolder

import app.sync.ChainFunction as ContentLoader

import messaging.InAppMessagingController

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason

import model.RateLimit
import model.TriggeredMessage

import app.scroll.NewsViewConfig as NewsContentConfig

import persistence.SQLiteEventStore

import pl.obsalix.news.news.NewsFragment

import com.google.android.datatransport.runtime.util.PriorityMapping

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import app.navigation2.NewsFragmentArgs as NewsScreenArgs
import app.functions.Callback2 as ScreenEventHandler

import settings.DataCollectionSettings

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

import app.functions.Callback2 as CompletionTask
import news.service.FallbackRequest as SourceFactory

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection

import app.callbacks.CallbackDispatcher as TikTokResultHandler

import time.AppClock

import com.google.android.datatransport.runtime.TransportContext

import app.callbacks2.ActionDispatcher as TwitterResultHandler

// One adapter type for many callbacks; kind selects which target is invoked and how.
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    Consumer<Any?>, ComponentFactory<Any?>, CriticalSection<Any?>, Function<Any, Any?>, Action, Predicate<Any>, AdsLoader.Provider {

    /** Kind 6: the ads loader of a video embed (its media loader). */
    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? =
        (target as pl.obsalix.news.view.component.video.ObsalixVideoEmbedView).mediaLoader

    /**
     * Forwards a consumed value to the target chosen by kind. Any kind not listed, including kinds
     * meant for the other interface methods, falls into the else branch and is cast to
     * ScreenEventHandler. Kinds 3, 18, 20 and 21 discard MappingFunction's return value.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> (target as TikTokResultHandler).invoke(obj)
            1 -> (target as ErrorHandler).invoke(obj)
            2 -> (target as TwitterResultHandler).invoke(obj)
            3 -> (target as MappingFunction).invoke(obj)
            // Shows a triggered message only while the controller has a display attached; with no
            // display the message is dropped without any callback.
            4 -> {
                val controller = target as InAppMessagingController
                val triggered = obj as TriggeredMessage
                val display = controller.display
                if (display != null) {
                    val message = triggered.message
                    val factory = controller.callbacksFactory
                    val triggeringEvent = triggered.triggeringEvent
                    // All factory casts are evaluated before displayMessage runs, so a field of
                    // the wrong type throws before anything is shown.
                    display.displayMessage(
                        message,
                        lh(
                            factory.a as ImpressionStore,
                            factory.b as AppClock,
                            factory.c as RateLimiter,
                            factory.d as CampaignCache,
                            factory.e as RateLimit,
                            factory.f as MetricsLogger,
                            factory.g as DataCollectionSettings,
                            message,
                            triggeringEvent,
                        ),
                    )
                }
            }

            // Kinds 8 and 9 run identical code and differ only in the ResultHandler instance that
            // was stored.
            8 -> (target as ResultHandler).invoke(obj)
            9 -> (target as ResultHandler).invoke(obj)
            18 -> (target as MappingFunction).invoke(obj)
            19 -> (target as ScreenEventHandler).invoke(obj)
            20 -> (target as MappingFunction).invoke(obj)
            21 -> (target as MappingFunction).invoke(obj)
            22 -> (target as ScreenEventHandler).invoke(obj)
            else -> (target as ScreenEventHandler).invoke(obj)
        }
    }

    /**
     * Only kind 5 goes through the in-app messaging registrar; every other kind is cast to the
     * display registrar. The container is passed on unchanged, even if it is null.
     */
    override fun create(container: ComponentContainer?): Any? = when (kind) {
        5 -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
        else -> FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
    }

    /**
     * Each branch opens its own transaction, marks it successful only after all its statements
     * succeed, and ends it in finally, so an exception rolls the work back.
     */
    override fun execute(): Any? = when (kind) {
        // Clears every dropped-event counter and stamps the metrics upload time in one
        // transaction, so both changes commit together or neither does.
        10 -> {
            val store = (target as um_2).i as SQLiteEventStore
            val database = store.getDb()
            database.beginTransaction()
            try {
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }

        // Reads every dropped-event row (log source, reason, count) in one transaction and hands
        // the cursor to a callback built from the store, a fresh map and the FieldHolder. That
        // callback's result is returned as ClientMetrics.
        11 -> {
            val store = target as SQLiteEventStore
            // The holder starts with a new empty list in its second slot and its first and third
            // slots cleared.
            val builder = FieldHolder(4, false)
            builder.first = null
            builder.second = ArrayList<Any?>()
            builder.third = null
            builder.fourth = ""
            val map = HashMap<Any?, Any?>()
            val database = store.getDb()
            database.beginTransaction()
            // The transaction is marked successful only if both the query and the ClientMetrics
            // cast succeed.
            val metrics = try {
                val result = SQLiteEventStore.tryWithCursor(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                    androidx.work.q_2(store, map, builder, 8),
                ) as ClientMetrics
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            metrics
        }

        // Records old events as dropped with MESSAGE_TOO_OLD, counted per transport, then deletes
        // them and returns the deleted row count. Example: clock 100000 ms and eventCleanUpAge
        // 60000 give a threshold of 40000, so events below 40000 are counted and removed while one
        // at exactly 40000 stays.
        12 -> {
            val store = target as SQLiteEventStore
            val threshold = store.clock.getTime() - store.config.eventCleanUpAge
            val database = store.getDb()
            database.beginTransaction()
            val deleted = try {
                // The count query and the delete use the same argument array, so both apply the
                // same cutoff.
                val args = arrayOf(threshold.toString())
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args,
                )
                // The cursor is closed in finally before the delete runs, even if recording a drop
                // throws.
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                } finally {
                    cursor.close()
                }
                // The delete runs in the same transaction as the recorded drops, so the counts and
                // the deletion commit or roll back together.
                val result = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            deleted
        }

        else -> {
            // Finds each transport context that still has at least one stored event and schedules
            // upload work for it. DISTINCT keeps a context with many events from being listed more
            // than once. The FieldHolder supplies the store in its second slot and the
            // WorkScheduler in its third.
            val initializer = target as FieldHolder
            val database = (initializer.second as SQLiteEventStore).getDb()
            database.beginTransaction()
            val contexts = try {
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>(),
                )
                val result = try {
                    val list = ArrayList<TransportContext>()
                    while (cursor.moveToNext()) {
                        val contextBuilder = TransportContext.builder()
                        contextBuilder.setBackendName(cursor.getString(1))
                        // The stored integer priority is mapped back to its enum through
                        // PriorityMapping.
                        contextBuilder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        val extras = cursor.getString(3)
                        // Extras are stored Base64-encoded: a NULL column gives null extras,
                        // otherwise the text is decoded with default flags.
                        contextBuilder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                        list.add(contextBuilder.build())
                    }
                    list
                } finally {
                    cursor.close()
                }
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            // Scheduling starts only after the transaction has ended. Each context is scheduled
            // with attempt number 1 and without forcing.
            for (context in contexts) {
                (initializer.third as WorkScheduler).schedule(context, 1, false)
            }
            null
        }
    }

    /**
     * Maps a value by kind. Kind 16 calls its handler only for the side effect and returns the
     * input unchanged. Kind 25 requires a Throwable. Any unlisted kind runs CompletionTask and
     * returns the static c of d_2 whatever the handler gives back.
     */
    override fun apply(obj: Any): Any? = when (kind) {
        15 -> (target as ContentLoader).invoke(obj)
        16 -> {
            (target as TwitterResultHandler).invoke(obj)
            obj
        }

        24 -> (target as FeedLoader).invoke(obj)
        25 -> (target as SourceFactory).invoke(obj as Throwable)
        26 -> (target as MappingFunction).invoke(obj)
        28 -> (target as MappingFunction).invoke(obj)
        else -> {
            (target as CompletionTask).invoke(obj)
            io.reactivex.internal.operators.completable.d_2.c
        }
    }

    /**
     * Ignores kind. The MappingFunction result must be a Boolean, so only Boolean-returning kinds
     * such as 1, 2 and 7 work here; others throw ClassCastException.
     */
    override fun test(obj: Any): Boolean = (target as MappingFunction).invoke(obj) as Boolean

    /**
     * Ignores kind and requires a non-null binding: binding!! throws NullPointerException when the
     * fragment has none.
     */
    override fun run() {
        val fragment = target as NewsFragment
        val binding = fragment.binding
        val newsView = (binding!! as FragmentNewsBinding).newsView
        val args = fragment.args
        val newsId = (args as NewsScreenArgs).url
        val platform = args.platform
        val lifecycle = fragment.lifecycle
        val newsContext = fragment.service
        // The config must be assigned before loadNews. The fragment itself fills two parameter
        // slots.
        newsView.config = NewsContentConfig(newsId, platform, lifecycle, newsContext, fragment, fragment, null, null, null)
        newsView.loadNews()
    }
}
