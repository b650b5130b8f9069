/*
 * Keeps an in-memory FIFO of audience events, saves it and a c_2 state object after each change,
 * and sends the events as batched GET hits on one background thread. b() enqueues, h() and g()
 * start a send, and the static a() does the sending. Under this object's lock, a() drops stale
 * events, handles the low-battery state and packs consecutive events for one collector host into a
 * URL of about 8000 characters at most. Outside the lock, it retries the request while online,
 * then removes the sent events and saves.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.lifecycle.w0_2;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.errorreport.ErrorReporter;
import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.internal.log.UserLog;
import com.gemius.sdk.internal.storage.GsonSerializingStorage;
import com.gemius.sdk.internal.storage.SortingStorage;
import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.concurrent.NamedThreadFactory;
import com.gemius.sdk.internal.utils.network.NetworkCallbackNetworkInfoProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import receivers.DispatchReceiver;
import useragent.UserAgentProvider;

public final class d_2 {

    /**
     * Source of random jitter for the retry backoff in a().
     */
    public final Random k = new Random();
    /**
     * Oldest event at the head; outside the constructor it is used under this object's lock.
     */
    public final LinkedList<EnqueuedEvent> l = new LinkedList<>();

    public final Context a;
    public final com.gemius.sdk.audience.a_2 b;
    public final HTTPClient c;
    public final UserAgentProvider d;
    public final NetworkCallbackNetworkInfoProvider g;
    public final SortingStorage e;
    public final GsonSerializingStorage f;
    public final ErrorReporter h;
    public final Executor j;
    public final ExecutorService i;
    /**
     * State saved with the queue: a holds the last successful send time in seconds, b the
     * low-battery flag, and c and d the host and script id used for battery_off.
     */
    public c_2 m = new c_2();

    /**
     * Set by g() before a send task is submitted, so later g() and h() calls return early while it
     * stays set.
     */
    public volatile boolean p = false;
    /**
     * Online flag; a() stops building and retrying hits while it is false.
     */
    public boolean o;
    public Timer n;

    public final DispatchReceiver q = new DispatchReceiver(this, 4);

    public d_2(
            Context context,
            HTTPClient httpClient,
            UserAgentProvider userAgentProvider,
            SortingStorage eventStorage,
            GsonSerializingStorage stateStorage,
            NetworkCallbackNetworkInfoProvider networkInfoProvider,
            ThreadFactory threadFactory,
            ErrorReporter errorReporter,
            Executor executor
    ) {
        this.a = context;
        this.b = com.gemius.sdk.audience.a_2.e;
        this.c = httpClient;
        this.d = userAgentProvider;
        this.e = eventStorage;
        this.f = stateStorage;
        this.g = networkInfoProvider;
        this.h = errorReporter;
        // A single worker thread runs send tasks one after another, never two at once.
        this.i = Executors.newSingleThreadExecutor(
                new NamedThreadFactory("GemiusSDK.EventSend", threadFactory)
        );
        this.j = executor;

        // State and queue load in separate try blocks, so a bad state entry does not stop the
        // events loading. On failure, the fresh c_2 or empty queue is kept.
        try {
            c_2 loadedState = (c_2) stateStorage.read();
            if (loadedState != null) {
                this.m = loadedState;
            }
        } catch (Exception ex) {
            SDKLog.e("Failed to load Audience state from storage. Some data may be lost.", ex);
            errorReporter.reportNonFatalError(ex);
        }

        try {
            List dataFromStorage = (List) this.e.read();
            if (dataFromStorage != null) {
                l.addAll(dataFromStorage);
            }
        } catch (Exception ex) {
            SDKLog.e("Failed to load Audience events from storage. Some data may be lost.", ex);
            errorReporter.reportNonFatalError(ex);
        }
    }

    /**
     * True only for a level from 0 to 0.2; e.g. 0.15 gives true, 0.25 gives false, and a negative
     * level such as -1 gives false.
     */
    public static boolean e(Context ctx) {
        float lvl = Utils.getBatteryLevel(ctx);
        return lvl >= 0 && lvl <= 0.2F;
    }

    public final synchronized void b(AudienceEvent event) {
        // Drops the oldest events until the queue is below capacity; e.g. with a capacity of 100
        // and 100 queued, one is removed, so the queue is back at 100 after the add.
        while (f()) {
            UserLog.d("Discarded Audience event - buffer is full");
            l.remove();
        }
        EnqueuedEvent enqueuedEvent = new EnqueuedEvent(event);
        l.add(enqueuedEvent);
        // The queue is saved before the send is requested, so the new event is stored even if it
        // is never sent.
        i();

        SDKLog.d("AudienceEventManager", " - Added audience event. Queue count: " + l.size());
        b.getClass();
        g(a, false);
    }

    public final void c(Context ctx) {
        if (!m.b)
            return;
        UserLog.i("Audience - exiting low battery state");
        m.b = false;
        DispatchReceiver receiver = q;

        // Unregistering is skipped for a null context, and any exception, such as for a receiver
        // that is not registered, is swallowed.
        if (ctx != null) {
            try {
                new IntentFilter("android.intent.action.BATTERY_CHANGED");
                ctx.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
        // The battery_off event carries the stored host and script id and the current time in both
        // seconds (_ts) and milliseconds (_mts).
        long currentTime = System.currentTimeMillis();
        AudienceEvent lowBatteryOff = new AudienceEvent(ctx);
        lowBatteryOff.setHitCollectorHost(m.c);
        lowBatteryOff.setScriptIdentifier(m.d);
        lowBatteryOff.setEventType(com.gemius.sdk.audience.d_2.DATA);
        lowBatteryOff.addExtraParameter("_ts", String.valueOf(currentTime / 1000));
        lowBatteryOff.addExtraParameter("_mts", String.valueOf(currentTime));
        lowBatteryOff.addExtraParameter("_et", "battery_off");
        lowBatteryOff.sendEvent();


        m.c = null;
        m.d = null;

        h(ctx);
    }

    public final void h(Context context) {
        synchronized (this) {
            // Nothing to do for an empty queue or while a send is already pending.
            if (this.l.isEmpty() || this.p) {
                return;
            }

            // Both branches call g(context, false), so any non-empty queue starts a send here.
            if (this.f()) {
                g(context, false);
            } else {
                Iterator iterator = this.l.iterator();
                if (iterator.hasNext()) {
                    EnqueuedEvent firstQueued = (EnqueuedEvent) iterator.next();
                    BaseEvent firstEvent = firstQueued.event;
                    this.b.getClass();
                    g(context, false);
                }
            }
        }
    }

    /**
     * p is checked and set before submitting, so repeat calls return early; the task receives this
     * manager, the context and withDelay.
     */
    public final void g(final Context context, boolean withDelay) {
        if (this.p) {
            return;
        }

        this.p = true;
        this.i.execute(new w0_2(1, this, context, withDelay));
    }

    public static void a(final d_2 manager, Context context, boolean isRetry) {
        // Each pass builds and sends one hit. The loop ends by returning inside the lock when the
        // queue is empty, the device is offline, no fresh event remains or the low-battery state
        // persists.
        while (true) {
            Uri hitUri = Uri.EMPTY;
            ArrayList<EnqueuedEvent> hitEvents = new ArrayList<>();

            synchronized (manager) {
                SDKLog.d("Remaining Audience events: " + manager.l.size());

                if (!manager.l.isEmpty() && manager.o) {
                    // d() first discards expired head events, so tempEvent is the oldest fresh
                    // one, or null when all have expired.
                    EnqueuedEvent tempEvent = manager.d();

                    if (tempEvent != null) {
                        Uri.Builder hitBuilder;
                        String hostUrl;

                        Iterator<EnqueuedEvent> queuedEventIt;
                        EnqueuedEvent actualEvent;

                        boolean lowBattery = e(context);

                        // Leaves the low-battery state once the level is back above the threshold;
                        // if the flag is still set afterwards, nothing is sent.
                        if (!lowBattery && manager.m.b) {
                            manager.c(context);
                        }

                        if (manager.m.b) {
                            return;
                        }

                        // The hit starts from the first fresh event's base URI and common
                        // parameters; each batched event then adds its own parameters.
                        hitBuilder = tempEvent.event.getBaseHitUri().buildUpon();
                        h_2.c(hitBuilder, tempEvent.event.getCommonParams(context));

                        hostUrl = tempEvent.event.getHitCollectorHost();
                        queuedEventIt = manager.l.iterator();

                        // Events are batched in queue order, and batching stops at the first event
                        // with a different, non-null host; an event with a null host joins the
                        // batch.
                        while ((queuedEventIt.hasNext())) {
                            actualEvent = queuedEventIt.next();

                            // A hit only carries events for one collector host
                            String currHost = actualEvent.event.getHitCollectorHost();
                            if (currHost != null && !currHost.equals(hostUrl)) {
                                break;
                            }

                            long currentTime = System.currentTimeMillis();
                            long createdTime = actualEvent.createdTime;
                            // Events waiting more than 5 whole seconds get their creation time
                            // stamped; e.g. an event 12000 ms old gives 12 and is stamped, while
                            // one 5900 ms old gives 5 and is not.
                            if ((currentTime - createdTime) / 1000 > 5) {
                                BaseEvent currEvent = actualEvent.event;
                                currEvent.addExtraParameter("_ts", String.valueOf(createdTime / 1000));
                                currEvent.addExtraParameter("_mts", String.valueOf(createdTime));
                            }

                            h_2.c(hitBuilder, actualEvent.event.getEventParams(manager.a));

                            // The event that pushes the URL past 8000 characters is not added
                            // unless it is the first; hitUri keeps the last build that was added.
                            if (hitBuilder.toString().length() > 8000 && !hitEvents.isEmpty()) {
                                break;
                            }

                            hitUri = hitBuilder.build();
                            hitEvents.add(actualEvent);
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }

            // If user did not agree to tracking
            if (!Config.isUserTrackingEnabled()) {
                // nc=1 is added after batching, so it can take the URL slightly past 8000
                // characters.
                hitUri = hitUri.buildUpon().appendQueryParameter("nc", "1").build();
            }

            int backoff = 5;

            // Try sending hit with backoff while online
            String audienceUri = hitUri.toString();
            // Retries until one request succeeds or the device goes offline. Going offline leaves
            // the events queued, and the next outer pass then returns.
            while (manager.o) {
                SDKLog.v("Sending Audience hit: " + audienceUri);
                try {
                    HashMap<String, String> headers = new HashMap<>();
                    String userAgent = (String) manager.d.get();

                    if (userAgent != null) {
                        headers.put("User-Agent", userAgent);
                    }

                    manager.c.get(new URL(audienceUri), headers, null);
                } catch (Throwable th) {
                    SDKLog.w("AudienceEventManager", " - Sending Audience event failed (will retry). Exception: ", th);
                    // Randomized exponential backoff, capped at one hour
                    backoff = Math.min(backoff + manager.k.nextInt(backoff * 2 + 1), 3600);
                    // The int product is at most 3,600,000 ms, so it cannot overflow.
                    long sleep = backoff * 1000;
                    try {
                        Thread.sleep(sleep);
                        continue;
                    } catch (InterruptedException e) {
                        // An interrupted sleep is logged and the request is retried at once.
                        SDKLog.e("AudienceEventManager", "Exception during busy-waiting", e);
                        continue;
                    }
                }

                SDKLog.d("Audience hit send OK (" + hitEvents.size() + " events)");
                // On success, the sent events are removed, the send time is kept in seconds, and
                // the queue and state are saved.
                synchronized (manager) {
                    // Only the events in this hit are removed; events enqueued meanwhile stay for
                    // the next pass.
                    manager.l.removeAll(hitEvents);
                    manager.m.a = System.currentTimeMillis() / 1000;
                    manager.i();
                }
                break;
            }
        }
    }

    /**
     * Full once the size reaches the configured capacity b.c.
     */
    public final synchronized boolean f() {
        return this.l.size() >= this.b.c;
    }

    /**
     * Peeks at the head repeatedly, removing events older than b.d seconds, and returns the first
     * younger one, or null when the queue empties. E.g. with a limit of 60, an event 61 s old is
     * dropped and one 60 s old is kept. It takes no lock, so callers hold this object's lock.
     */
    public final EnqueuedEvent d() {
        while (true) {
            EnqueuedEvent event = this.l.peek();

            if (event != null) {
                long elapsedSeconds = (System.currentTimeMillis() - event.createdTime) / 1000L;

                if (elapsedSeconds > this.b.d) {
                    l.remove(event);
                    UserLog.d("Discarded outdated Audience event: " + event.event);
                    continue;
                }
            }

            return event;
        }
    }

    /**
     * Writes the state and a copied list of the queue in separate try blocks, so a failure in one
     * does not skip the other.
     */
    public final void i() {
        ErrorReporter reporter = this.h;

        try {
            this.f.write(this.m);
        } catch (Exception ex) {
            SDKLog.e("Failed to store Audience state to storage. Some data may be lost.", ex);
            reporter.reportNonFatalError(ex);
        }

        try {
            SortingStorage storage = this.e;
            List events = new ArrayList<>(this.l);
            storage.write(events);
        } catch (Exception ex) {
            SDKLog.e("Failed to store Audience event queue to storage. Some data may be lost.", ex);
            reporter.reportNonFatalError(ex);
        }
    }
}
