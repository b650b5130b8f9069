/*
 * Builds and holds two event managers, a d_2 for audience events and a g_2. Both are wired from
 * the same Dependencies, preferences object, Gson, HTTP client and UserAgentProvider. a(Context)
 * creates one process-wide instance on its first call, under the class lock, and immediately runs
 * b(). b() prepares only the d_2 manager: it drops any running timer, leaves a stored low-battery
 * state, seeds the online flag, registers a network listener and tries to send queued events.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.gemius.sdk.internal.Dependencies;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.storage.GsonSerializingSetStorage;
import com.gemius.sdk.internal.storage.GsonSerializingStorage;
import com.gemius.sdk.internal.storage.SharedPreferencesStringSetStorage;
import com.gemius.sdk.internal.storage.SharedPreferencesStringStorage;
import com.gemius.sdk.internal.storage.SortingStorage;
import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.network.NetworkCallbackNetworkInfoProvider;
import com.gemius.sdk.internal.utils.network.NetworkInfoProvider;
import com.gemius.sdk.internal.utils.resolver.Resolver;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.concurrent.ExecutorService;

import useragent.UserAgentProvider;

public final class a_2 {

    public final d_2 a;
    public final g_2 b;
    public static a_2 c;

    public a_2(Context applicationContext) {
        Dependencies dependencies = Dependencies.init(applicationContext);

        // Both managers share this one preferences object and keep their queues apart by key name.
        SharedPreferences preferences = h_2.j(applicationContext);
        Gson gson = dependencies.getGson();
        HTTPClient httpClient = dependencies.getHttpClient();

        Resolver<String> systemUserAgentResolver = dependencies.getSystemUserAgentResolver();
        Resolver<String> deviceIdResolver = dependencies.getDeviceIdResolver();
        Resolver<String> appSetIdResolver = dependencies.getAppSetIdResolver();
        ExecutorService commonExecutor = dependencies.getCommonExecutor();
        // The same provider instance is passed to both managers.
        UserAgentProvider userAgentProvider = new UserAgentProvider(systemUserAgentResolver, deviceIdResolver, appSetIdResolver, commonExecutor);
        com.gemius.sdk.audience.a_2 audienceConfig = com.gemius.sdk.audience.a_2.e;

        // The audience queue persists as a string set under pref_unsent_tracking_list, with each
        // EnqueuedEvent serialized by Gson and wrapped in a SortingStorage with a new e_2. Its c_2
        // state persists as one Gson string under pref_audience_event_manager_state.
        a = new d_2(
                applicationContext,
                httpClient,
                userAgentProvider,
                new SortingStorage<>(
                        new e_2(),
                        new GsonSerializingSetStorage<>(
                                gson,
                                EnqueuedEvent.class,
                                new SharedPreferencesStringSetStorage(
                                        preferences,
                                        "pref_unsent_tracking_list"
                                )
                        )
                ),
                new GsonSerializingStorage<>(
                        gson,
                        c_2.class,
                        new SharedPreferencesStringStorage(
                                preferences,
                                "pref_audience_event_manager_state"
                        )
                ),
                new NetworkCallbackNetworkInfoProvider(),
                dependencies.getThreadFactory(),
                dependencies.getErrorReporter(),
                dependencies.getMainThreadExecutor()
        );

        com.gemius.sdk.audience.e_2 netPanelConfig = com.gemius.sdk.audience.e_2.e;
        // g_2 gets its own queue key, netpanel_event_queue, and unlike d_2 it receives no state
        // storage or error reporter.
        b = new g_2(
                applicationContext,
                httpClient,
                userAgentProvider,
                new SortingStorage<>(
                        new e_2(),
                        new GsonSerializingSetStorage<>(
                                gson,
                                EnqueuedEvent.class,
                                new SharedPreferencesStringSetStorage(
                                        preferences,
                                        "netpanel_event_queue"
                                )
                        )
                ),
                new NetworkCallbackNetworkInfoProvider(),
                dependencies.getThreadFactory(),
                dependencies.getMainThreadExecutor()
        );
    }

    public synchronized static a_2 a(Context context) {
        // Only the first call constructs and initializes; later calls return the same instance
        // whatever context they pass.
        if (c == null) {
            c = new a_2(context.getApplicationContext());
            c.b();
        }
        return c;
    }

    public final void b() {
        d_2 manager = a;
        Context context = manager.a;
        manager.b.getClass();

        // Any earlier timer is cancelled, purged and nulled so no scheduled work from before
        // survives.
        Timer timer = manager.n;
        if (timer != null) {
            timer.cancel();
            manager.n.purge();
            manager.n = null;
        }

        // If the saved state says low battery, c() leaves that state: it clears the flag,
        // unregisters the receiver and sends a battery_off event.
        if (manager.m.b) {
            d_2.e(context);
            manager.c(context);
        }

        // The online flag is seeded before the listener is set, since the send loop in d_2 runs
        // only while it is true.
        manager.o = Utils.isNetworkAvailable(context);
        NetworkInfoProvider networkInfoProvider = manager.g;
        // Kind 0 makes the listener cast its owner to d_2 and post to that manager's executor j.
        networkInfoProvider.setListener(new b_2(manager, context, 0));
        networkInfoProvider.enable(context);

        // h() starts a send if events are queued and none is already pending.
        manager.h(context);
    }
}
