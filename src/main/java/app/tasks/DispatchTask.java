/*
 * Runs one of many unrelated actions, chosen by an integer kind, on a target object that run casts
 * to the type that kind expects. A constructor sets both final fields once and only run reads
 * them, so each run of a task takes the same branch. Kinds 7 and 9 re-post the same instance with
 * postOnAnimation, giving a per-frame loop that ends when their state shows nothing left to
 * scroll. Other kinds rebuild menus, refresh views, flip network-availability flags, edit SQLite
 * tables, build measurement components or close stream transports, and any kind outside 0 to 28
 * falls to the default branch. A kind paired with a target of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.k0_2;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w1_2;
import androidx.core.view.x0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.v_2;

import com.bumptech.glide.o_2;
import com.gemius.sdk.audience.internal.b_2;
import com.gemius.sdk.audience.internal.d_2;
import com.gemius.sdk.audience.internal.g_2;
import com.gemius.sdk.internal.utils.Utils;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznn;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.material.textfield.TextInputLayout;

import app.logging.n1_2;

import app.config.d1_2;
import app.config.h1_2;
import app.config.i1_2;
import app.config.i_2;
import app.config.j_2;
import app.config.l0_2;
import app.config.l1_2;
import app.config.m1_2;
import app.config.w_2;
import app.config.y0;

import gf.d3_2;
import gf.i0_2;
import gf.o0;
import gf.q1_2;
import gf.r2_2;
import gf.z2_2;

import hf.l;

import java.util.WeakHashMap;

import o.k;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the chosen kind needs, so it must be created together with a
     * matching kind.
     */
    public final Object target;

    /**
     * Stores kind and target; ExecutorResolveCallback creates its kind 0 tasks through this form.
     */
    public DispatchTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same effect as the form above, with the target first and the kind second.
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 18, so run reaches the branch that calls H() on the target's a field.
     */
    public DispatchTask(w_2 target, boolean flag) {
        this.kind = 18;
        this.target = target;
    }

    @Override
    public final void run() {
        int currentKind = kind;
        // Only the kind 9 branch writes this; it starts at 0 so an axis that cannot scroll adds no
        // offset.
        int yOffset = 0;
        switch (currentKind) {
            case 0:
                ExecutorResolveCallback resolveCallback = (ExecutorResolveCallback) target;
                resolveCallback.getClass();
                // Always ends in a NullPointerException.
                throw null;
            case 1:
                zzb runner = (zzb) this.target;
                // The thread lookup's result is discarded, and getClass() throws
                // NullPointerException for a null target before zza() is reached.
                Thread.currentThread();
                runner.getClass();
                runner.zza();
                return;
            case 2:
                ((zzj) this.target).zzV();
                return;
            case 3:
                k0_2 menuHost = (k0_2) this.target;
                // The host's r field is used as the Window.Callback that is asked below to create
                // and prepare panel 0.
                Window.Callback callback = menuHost.r;
                Menu menu = menuHost.C();
                k menuImpl;
                // w() and v() are called only when the menu is a k; v() sits in finally, so each
                // w() is matched even if a callback throws.
                if (menu instanceof k) {
                    menuImpl = (k) menu;
                } else {
                    menuImpl = null;
                }
                if (menuImpl != null) {
                    menuImpl.w();
                }
                try {
                    // The menu is cleared first so items from an earlier build do not survive the
                    // rebuild.
                    menu.clear();
                    // onPreparePanel runs only after onCreatePanelMenu returns true; if either
                    // returns false the menu is emptied again, leaving no partial content.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuImpl != null) {
                        menuImpl.v();
                    }
                }
                return;
            case 4:
                w1_2 widget = (w1_2) this.target;
                // A is cleared first so drawableStateChanged sees it as null.
                widget.A = null;
                widget.drawableStateChanged();
                return;
            case 5:
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) this.target;
                // The keyboard is requested only while u is set, and u is cleared afterwards so a
                // second run of the same task does nothing; the string given to getSystemService
                // is the value of Context.INPUT_METHOD_SERVICE.
                if (autoComplete.u) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.u = false;
                    return;
                }
                return;
            case 6:
                ((Toolbar) this.target).u();
                return;
            case 7:
                androidx.core.widget.c_2 scrollHelper = (androidx.core.widget.c_2) this.target;
                w1_2 listView = scrollHelper.r;
                androidx.core.widget.a_2 scroller = scrollHelper.c;
                // Nothing happens unless D is set; D is cleared below when scrolling should stop,
                // which also ends the re-posting loop.
                if (scrollHelper.D) {
                    // On the first frame after B is set, the start time e and the last-frame time
                    // f are both set to now, g to -1 and h to 0.5, so the delta below counts from
                    // this frame.
                    if (scrollHelper.B) {
                        scrollHelper.B = false;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    // Scrolling continues while g is not positive or the current time has not
                    // passed g plus i, and e() also returns true; otherwise D is cleared and the
                    // task is not re-posted.
                    if ((scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) && scrollHelper.e()) {
                        // A cancel event (action 3, ACTION_CANCEL) is sent to the list only while
                        // C is set, and C is cleared here so later frames skip it; the event is
                        // recycled after use.
                        if (scrollHelper.C) {
                            scrollHelper.C = false;
                            long uptime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is the previous frame's time, and 0 means no start time was ever set,
                        // so there is nothing to measure from.
                        if (scroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(now);
                        long elapsed = now - scroller.f;
                        // f is moved to now so the next frame measures only its own elapsed time.
                        scroller.f = now;
                        // The delta is elapsed time times 4v(1-v) times d, with v from a(now); the
                        // factor peaks at 1 when v is 0.5. Example: 16 ms elapsed, v 0.5 and d 2
                        // give 16 × 1 × 2 = 32, and the int cast truncates any fraction toward
                        // zero.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                        scrollHelper.F.scrollListBy(delta);
                        WeakHashMap scrollRegistry = x0_2.a;
                        // Re-posting this task for the next animation frame keeps scrolling until
                        // the checks above fail.
                        listView.postOnAnimation(this);
                        return;
                    }
                    scrollHelper.D = false;
                    return;
                }
                return;
            case 8:
                v_2 fastScroller = (v_2) this.target;
                ValueAnimator valueAnimator = fastScroller.z;
                int animationState = fastScroller.A;
                // State 1 cancels the running animator before the fade starts, state 2 fades from
                // where it is, and any other state returns unchanged.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // A becomes 3 and the animator runs from its current value down to 0 over 500 ms,
                // so a fade begun at 0.6 starts at 0.6 rather than jumping; the Float cast expects
                // the animator to hold float values.
                fastScroller.A = 3;
                valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 9:
                h0_2 touchHelper = (h0_2) this.target;
                // Nothing happens while c is null.
                if (touchHelper.c != null) {
                    long nowMillis = System.currentTimeMillis();
                    long scrollStart = touchHelper.A;
                    // A holds the time scrolling began, with Long.MIN_VALUE meaning none is in
                    // progress, so the duration given to d() is 0 on the first frame; A 1000 and
                    // now 1300 give 300.
                    long scrollDuration = scrollStart != Long.MIN_VALUE ? nowMillis - scrollStart : 0L;
                    e1_2 layoutManager = touchHelper.q.getLayoutManager();
                    // The Rect is created once and reused on later frames; n() fills it for the
                    // item view c.a.
                    if (touchHelper.z == null) {
                        touchHelper.z = new Rect();
                    }
                    layoutManager.n(touchHelper.z, touchHelper.c.a);
                    int xOffset;
                    // The horizontal offset is computed only when o() returns true, otherwise it
                    // is 0.
                    if (layoutManager.o()) {
                        int left = (int) (touchHelper.j + touchHelper.h);
                        int leftOverflow = left - touchHelper.z.left;
                        RecyclerView recyclerView = touchHelper.q;
                        xOffset = leftOverflow - recyclerView.getPaddingLeft();
                        float horizontalDelta = touchHelper.h;
                        // A negative overflow is kept only when h is negative: j 5, h -3, z.left
                        // 10 and padding 0 give left 2 and offset 2 - 10 - 0 = -8. Otherwise a
                        // positive h measures how far the item's right side passes the width minus
                        // right padding, clamped at 0, and an h of zero gives 0.
                        if (!(horizontalDelta < 0.0f) || xOffset >= 0) {
                            if (!(horizontalDelta > 0.0f)) {
                                xOffset = 0;
                            } else {
                                int rightEdge = touchHelper.c.a.getWidth() + left + touchHelper.z.right;
                                RecyclerView recyclerView2 = touchHelper.q;
                                int rightOverflow = rightEdge - (recyclerView2.getWidth() - recyclerView2.getPaddingRight());
                                if (rightOverflow <= 0) {
                                    rightOverflow = 0;
                                }
                                xOffset = rightOverflow;
                            }
                        }
                    } else {
                        xOffset = 0;
                    }
                    // Vertical works the same way with k, i, top and bottom when p() returns true;
                    // yOffset keeps its initial 0 when neither overflow applies.
                    if (layoutManager.p()) {
                        int top = (int) (touchHelper.k + touchHelper.i);
                        int topOverflow = top - touchHelper.z.top;
                        RecyclerView recyclerView3 = touchHelper.q;
                        int topDelta = topOverflow - recyclerView3.getPaddingTop();
                        float verticalDelta = touchHelper.i;
                        if (verticalDelta < 0.0f && topDelta < 0) {
                            yOffset = topDelta;
                        } else if (verticalDelta > 0.0f) {
                            int bottomEdge = touchHelper.c.a.getHeight() + top + touchHelper.z.bottom;
                            RecyclerView recyclerView4 = touchHelper.q;
                            int bottomOverflow = bottomEdge - (recyclerView4.getHeight() - recyclerView4.getPaddingBottom());
                            if (bottomOverflow > 0) {
                                yOffset = bottomOverflow;
                            }
                        }
                    }
                    // Each nonzero offset is replaced by the result of m.d(), which also receives
                    // the item size and the scroll duration.
                    if (xOffset != 0) {
                        int itemWidth = touchHelper.c.a.getWidth();
                        touchHelper.q.getWidth();
                        xOffset = touchHelper.m.d(touchHelper.q, itemWidth, xOffset, scrollDuration);
                    }
                    if (yOffset != 0) {
                        int itemHeight = touchHelper.c.a.getHeight();
                        touchHelper.q.getHeight();
                        yOffset = touchHelper.m.d(touchHelper.q, itemHeight, yOffset, scrollDuration);
                    }
                    // If either offset is still nonzero, the start time is recorded only on the
                    // first scrolling frame, the list scrolls, o() runs for the selected item,
                    // pending r callbacks are removed and the task re-posts itself.
                    if (xOffset != 0 || yOffset != 0) {
                        if (touchHelper.A == Long.MIN_VALUE) {
                            touchHelper.A = nowMillis;
                        }
                        touchHelper.q.scrollBy(xOffset, yOffset);
                        androidx.recyclerview.widget.w1_2 selected = touchHelper.c;
                        if (selected != null) {
                            touchHelper.o(selected);
                        }
                        touchHelper.q.removeCallbacks(touchHelper.r);
                        WeakHashMap viewRegistry = x0_2.a;
                        touchHelper.q.postOnAnimation(this);
                        return;
                    }
                    // No scroll was needed, so the start time is reset and the next drag measures
                    // its duration from zero.
                    touchHelper.A = Long.MIN_VALUE;
                    return;
                }
                return;
            case 10:
                ((StaggeredGridLayoutManager) this.target).Q0();
                return;
            case 11:
                o_2 lifecycleOwner = (o_2) this.target;
                lifecycleOwner.r.e(lifecycleOwner);
                return;
            case 12:
                b_2 networkAvailabilityListener = (b_2) target;
                d_2 manager = (d_2) networkAvailabilityListener.c;
                // ready keeps the value from before the update, so h() runs only on a change from
                // unavailable to available; true to true, or any change to false, calls nothing.
                boolean ready = manager.o;
                manager.o = Utils.isNetworkAvailable(networkAvailabilityListener.b);
                d_2 managerA = (d_2) networkAvailabilityListener.c;
                if(managerA.o && !ready) {
                    managerA.h(networkAvailabilityListener.b);
                }
                return;

            case 13:
                // On a change from false to available, h is set and d() is called unless i is set;
                // afterwards h is overwritten with the current availability in every case, so
                // losing the network sets it back to false.
                boolean networkAvailableA4Web = Utils.isNetworkAvailable(((b_2) target).b);
                if (!((g_2) ((b_2) target).c).h && networkAvailableA4Web) {
                    ((g_2) ((b_2) target).c).h = true;
                    if (!((g_2) ((b_2) target).c).i) {
                        ((g_2)(((b_2)target).c)).d(((b_2)target).b);
                    }
                }
                ((g_2) ((b_2) target).c).h = networkAvailableA4Web;
                return;
            case 14:
                View view = ((TextInputLayout) this.target).r.v;
                // jumpDrawablesToCurrentState follows the click so the view's drawables show their
                // final state at once, without transition animation.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 15:
                // The builder's text becomes the message of an exception thrown on whichever
                // thread runs the task.
                String string = ((StringBuilder)this.target).toString();
                throw new NullPointerException(string);
            case 16:
                Exception exception = (Exception) this.target;
                // The stored exception is wrapped so it leaves run as an unchecked exception.
                throw new RuntimeException(exception);
            case 17:
                i_2 eventStore = (i_2) this.target;
                try {
                    SQLiteDatabase eventsDb = eventStore.M();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", 0L);
                    // A null where clause updates every row of raw_events, setting elapsed_time to
                    // 0 in each.
                    eventsDb.update("raw_events", contentValues, null, null);
                    return;
                } catch (SQLiteException e) {
                    eventStore.a.zzaW().zzb().zzb("Failed to remove elapsed times from raw events table", e);
                    return;
                }
            case 18:
                ((w_2) this.target).a.H();
                return;
            case 19:
                zznl serviceClient = ((zznf) this.target).r;
                zzic runtime = serviceClient.a;
                Context context = runtime.zzaZ();
                runtime.zzaV();
                // The ComponentName pairs the runtime's context with the named service class
                // before it is passed to e().
                serviceClient.e(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 20:
                zznl eventHelperApp = ((zznf)((h1_2) this.target).e).r;
                eventHelperApp.a.zzaX().zzj(new i1_2(eventHelperApp, 0));
                return;
            case 21:
                l1_2 backgroundEvent = (l1_2)this.target;
                zzoc sessionTracker = (zzoc) backgroundEvent.r.r;
                sessionTracker.zzg();
                zzic trackerRuntime = sessionTracker.a;
                trackerRuntime.zzaW().zzj().zza("Application going to the background");
                trackerRuntime.zzd().s.zzb(true);
                sessionTracker.zzg();
                sessionTracker.d = true;
                // The timer is ended with endTime only when zzv() returns false; otherwise d() and
                // c() are skipped.
                if (!trackerRuntime.zzc().zzv()) {
                    long endTime = backgroundEvent.e;
                    i2_2 timer = sessionTracker.f;
                    timer.d(endTime, false, false);
                    ((m1_2) timer.r).c();
                }
                long backgroundedAt = backgroundEvent.c;
                zzic backgroundRuntime = sessionTracker.a;
                backgroundRuntime.zzaW().zzi().zzb("Application backgrounded at: timestamp_millis", backgroundedAt);
                zzlj appState = backgroundRuntime.zzj();
                appState.zzg();
                zzic stateRuntime = appState.a;
                appState.a();
                zznl remoteClient = stateRuntime.zzt();
                remoteClient.zzg();
                remoteClient.a();
                // The upload job below is queued when c() is false or zzak() is at least 242600;
                // with c() true, a zzak() of 242599 skips it.
                if (!remoteClient.c() || remoteClient.a.zzk().zzak() >= 242600) {
                    zznl uploadClient = stateRuntime.zzt();
                    uploadClient.zzg();
                    uploadClient.a();
                    zzr appInfo = uploadClient.j(true);
                    uploadClient.h(new d1_2(uploadClient, appInfo, 2));
                }
                // Only when the zzaN flag is on, the minimum latency is 1000 ms if B() is true for
                // this package, otherwise the package's zzD value, and it is logged before zzh()
                // schedules with it.
                if (trackerRuntime.zzc().zzp(null, zzfy.zzaN)) {
                    long minLatency;
                    if (trackerRuntime.zzk().B(trackerRuntime.zzaZ().getPackageName(), trackerRuntime.zzc().zzz())) {
                        minLatency = 1000;
                    } else {
                        minLatency = trackerRuntime.zzc().zzl(trackerRuntime.zzaZ().getPackageName(), zzfy.zzD);
                    }
                    trackerRuntime.zzaW().zzk().zzb("[sgtm] Scheduling batch upload with minimum latency in millis", Long.valueOf(minLatency));
                    trackerRuntime.zzx().zzh(minLatency);
                    return;
                }
                return;
            case 22:
                zzpg uploader = (zzpg) this.target;
                uploader.zzaX().zzg();
                // Each component is created, has zzaz() called, then is stored on the uploader in
                // this fixed order; r and s are compared afterwards, and a mismatch is logged but
                // does not stop initialization.
                uploader.k = new zzhk(uploader);
                i_2 storage = new i_2(uploader);
                storage.zzaz();
                uploader.c = storage;
                zzht host = uploader.a;
                uploader.zzd().d = Preconditions.checkNotNull(host);
                zznn persistedState = new zznn(uploader);
                persistedState.zzaz();
                uploader.i = persistedState;
                ga.c_2 metadataComponent = new ga.c_2(uploader);
                metadataComponent.zzaz();
                uploader.f = metadataComponent;
                y0 queueComponent = new y0(uploader);
                queueComponent.zzaz();
                uploader.h = queueComponent;
                zzok dispatchComponent = new zzok(uploader);
                dispatchComponent.zzaz();
                uploader.e = dispatchComponent;
                uploader.d = new w_2(uploader);
                if (uploader.r != uploader.s) {
                    uploader.zzaW().zzb().zzc("Not all upload components initialized", uploader.r, uploader.s);
                }
                // m is set only after every component is stored, and the trigger cleanup below
                // runs after that.
                uploader.m.set(true);
                uploader.zzaW().zzk().zza("UploadController is now fully initialized");
                uploader.zzaX().zzg();
                uploader.zzj().h();
                i_2 triggerStorage = uploader.zzj();
                triggerStorage.zzg();
                triggerStorage.a();
                if (triggerStorage.I()) {
                    zzfx staleWindow = zzfy.zzau;
                    // Rows are deleted only when I() is true and the zzau window is nonzero. A row
                    // is stale when its timestamp differs from now by more than the window in
                    // either direction: with now 10000 and window 3000, rows at 6000 or 14000 go
                    // and a row at 8000 stays.
                    if (((Long) staleWindow.zzb(null)).longValue() != 0) {
                        SQLiteDatabase triggerDb = triggerStorage.M();
                        String[] selectionArgs = new String[2];
                        zzic triggerRuntime = triggerStorage.a;
                        selectionArgs[0] = String.valueOf(triggerRuntime.zzba().currentTimeMillis());
                        selectionArgs[1] = String.valueOf(staleWindow.zzb(null));
                        // Selection arguments bind as text, so the window is cast to integer to
                        // compare it numerically with the absolute difference.
                        int rowsDeleted = triggerDb.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", selectionArgs);
                        if (rowsDeleted > 0) {
                            triggerRuntime.zzaW().zzk().zzb("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(rowsDeleted));
                        }
                    }
                }
                // A stored 0 means nothing was recorded yet, so the current time is written once
                // and later runs keep it.
                if (uploader.i.zzd.zza() == 0) {
                    uploader.i.zzd.zzb(uploader.zzba().currentTimeMillis());
                }
                // H() runs last, after every component above exists.
                uploader.H();
                return;
            case 23:
                ((zzw) this.target).a.zzx().zzh((Long) zzfy.zzC.zzb(null));
                return;
            case 24:
                zzic triggerHost = (zzic) this.target;
                zzpp utils = triggerHost.zzk();
                utils.zzg();
                // When t() returns 1, any pending job l has c() called and a new thread runs l0_2
                // on the registrar; any other result only logs that the app is not eligible.
                if (utils.t() == 1) {
                    zzlj triggerState = triggerHost.zzj();
                    triggerState.zzg();
                    j_2 pendingJob = triggerState.l;
                    if (pendingJob != null) {
                        pendingJob.c();
                    }
                    zzlj registrar = triggerHost.zzj();
                    registrar.getClass();
                    new Thread(new l0_2(registrar, 3)).start();
                    return;
                }
                t0_2.q(triggerHost, "registerTrigger called but app not eligible");
                return;
            case 25:
                gf.a_2 stream = (gf.a_2) this.target;
                try {
                    tf.b_2.c();
                    tf.a_2 tracer;
                    try {
                        tracer = tf.b_2.a;
                        tracer.getClass();
                        d3_2 deframer = stream.a;
                        // The deframer changes only while it is open: B rises by 2 and a() runs,
                        // and a closed deframer is left as it is.
                        if (!deframer.isClosed()) {
                            deframer.B += 2;
                            deframer.a();
                        }
                    } catch (Throwable failure) {
                        try {
                            tf.b_2.a.getClass();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                        }
                        throw failure;
                    }
                    tracer.getClass();
                    return;
                } catch (Throwable error) {

                    ((l) stream).m(error);
                    return;
                }
            case 26:
                i0_2 callbackHolder = (i0_2) this.target;
                callbackHolder.a.i();
                return;
            case 27:
                o0 callOwner = (o0) this.target;
                callOwner.c.f();
                return;
            case 28:
                q1_2 subchannel = (q1_2) ((gf.e0_2) this.target).e;
                // The transport is read into a local before q and r are cleared, so b() still gets
                // the old one while the subchannel no longer refers to it.
                z2_2 transport = subchannel.r;
                subchannel.q = null;
                subchannel.r = null;
                transport.b(n1_2.m.h("InternalSubchannel closed transport due to address change"));
                return;
            // Any kind not listed above, negative values included, casts the target to z3_2 and
            // calls h() on its c field.
            default:
                r2_2 handlerThread = (r2_2) ((z3_2) this.target).c;
                handlerThread.h();
                return;
        }
    }
}
