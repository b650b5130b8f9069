/*
 * Single class behind many unrelated callback interfaces. What it does depends on the integer kind
 * and on the object held in data. Methods with several branches, a(View) and accept(Object,
 * Object), switch on kind. The other methods simply cast data to the type they need. An instance
 * therefore only works for the methods whose expected data type matches what it was built with.
 * The int constructor picks an empty container by kind, the two-argument constructor wraps an
 * existing object, and the PlaybackParameters constructor builds AudioAttributes.
 */
package library.version;

import android.app.PendingIntent;
import android.media.AudioAttributes;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.l1_2;
import androidx.appcompat.widget.n3_2;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.h2_2;
import androidx.viewpager2.widget.ViewPager2;

import audio.control.FixedSection;
import audio.control.OffsetSection;
import audio.control.SectionIdent;
import audio.control.SectionSource;

import app.accessibility.AccessibilityCommand;
import app.config.ConfigSupplier;
import app.delegate.MultiDelegate;
import app.dispatch2.PagerController;
import app.media.TaggedHolder;
import app.tagged.ResultWrapper;

import appcontext.ContextHolder;

import callback.Callback;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.zzfb;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.zzbkv;
import com.google.android.gms.internal.ads.zzbln;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import common.JsonParser;

import deps.Dependency;

import encoding.EncoderConfig;
import encoding.JsonValueWriter;

import factory.Factory;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import metric.PerfSessionMessage;
import metric.TraceMetric;
import metric.TraceMetricBuilder;

import network.ResponseCallback;

import playback.AudioAttributesApi29;
import playback.AudioAttributesApi32;
import playback.PlaybackParameters;

import signal.Signal;

import wiring.WiredComponent;
import wiring.WiringOption;

public class ViewActionComponent implements Consumer, Action, l1_2, h2_2, AccessibilityCommand, RemoteCall, ResponseCallback, zzbkv, ConfigSupplier, Callback, Continuation, Factory {

    /**
     * Selects the branch in a(View) and accept(Object, Object) and the initial container in the
     * int constructor; buildTraceMetric uses 23 for subtraces and the audio constructor uses 27.
     */
    public final int kind;

    /**
     * Its runtime type must match the method being called, e.g. Trace for buildTraceMetric,
     * EncoderConfig for toJson, Collection of Task for then.
     */
    public Object data;
    /**
     * Volatile, so a write by one thread is visible to reads on other threads.
     */
    public static volatile ViewActionComponent sharedInstance;
    public ViewActionComponent(int kind) {
        this.kind = kind;
        // For example, kind 11 gives a SparseArray, 25 a ConcurrentHashMap, 20 and 26 leave null,
        // and any other kind a HashSet, the form VersionInfoStore.getCombinedVersion locks and
        // reads.
        switch (kind) {
            case 11:
                data = new SparseArray();
                break;
            case 26:
                break;
            case 20:
                data = null;
                break;
            case 25:
                data = new ConcurrentHashMap();
                break;
            default:
                data = new HashSet();
                break;
        }
    }

    public ViewActionComponent(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Returns normally for an empty list; otherwise it throws whatever t0_2.f returns for the
     * list's iterator.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw t0_2.f(it);
        }
    }

    /**
     * Kind 8 treats data as a PagerController and the view as a ViewPager2; any other kind treats
     * data as a SwipeDismissBehavior. Returns false only when swipeDismissBehavior.s(view) is
     * false.
     */
    public boolean a(View view) {
        boolean z = true;
        int i = kind;
        Object obj = data;
        switch (i) {
            case 8:
                ViewPager2 viewPager2 = (ViewPager2) view;
                PagerController pagerController = (PagerController) obj;
                // Target is simply the current index plus one, e.g. 2 gives 3; no upper bound is
                // checked here.
                int currentItem = viewPager2.getCurrentItem() + 1;
                ViewPager2 viewPager22 = (ViewPager2) pagerController.viewPager;
                // The page moves only when viewPager22.G holds; true is returned either way.
                if (viewPager22.G) {
                    viewPager22.c(currentItem, true);
                    break;
                }
                break;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) obj;
                if (swipeDismissBehavior.s(view)) {
                    // Layout direction 1 is right-to-left.
                    boolean z2 = view.getLayoutDirection() == 1;
                    int i2 = swipeDismissBehavior.e;
                    // z stays true only for (e == 0 and RTL) or (e == 1 and LTR). Then the offset
                    // is negative; e.g. width 300 with e == 0 in RTL shifts by -300, and in LTR by
                    // +300.
                    if ((i2 != 0 || !z2) && (i2 != 1 || z2)) {
                        z = false;
                    }
                    int width = view.getWidth();
                    if (z) {
                        width = -width;
                    }
                    WeakHashMap weakHashMap = androidx.core.view.x0_2.a;
                    view.offsetLeftAndRight(width);
                    // Alpha 0 hides the view after it is moved off by its own width.
                    view.setAlpha(0.0f);
                    ResultWrapper resultWrapper = swipeDismissBehavior.b;
                    // The callback is optional; true is returned whether or not it is present.
                    if (resultWrapper != null) {
                        resultWrapper.onDismiss(view);
                        break;
                    }
                } else {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * The second argument must be a TaskCompletionSource. Kind 12 sends the PendingIntent in data
     * to the service of the client passed as obj, with a status callback built around the task
     * source. Any other kind reads a listener key from the ListenerHolder in data.
     */
    public void accept(Object obj, Object obj2) throws RemoteException {
        int i = kind;
        Object obj3 = data;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        switch (i) {
            case 12:
                Api api = zzaj.zzb;
                com.google.android.gms.internal.location.f_2 remoteCall = new com.google.android.gms.internal.location.f_2(taskCompletionSource);
                Preconditions.checkNotNull(remoteCall, "ResultHolder not provided.");
                ((zzv) ((zzg) obj).getService()).zzk((PendingIntent) obj3, new StatusCallback(remoteCall));
                return;
            default:
                Api.ClientKey clientKey = zzbi.a;
                ListenerHolder.ListenerKey listenerKey = ((ListenerHolder) obj3).getListenerKey();
                // With a null key nothing is sent, and this method does not complete the task
                // source.
                if (listenerKey != null) {
                    ((zzdz) obj).zzD(listenerKey, taskCompletionSource);
                    return;
                }
                return;
        }
    }

    /**
     * Builds a WiredComponent from the seven fields a to g of the n3_2 in data, in that order; any
     * field of the wrong type throws ClassCastException.
     */
    public Object b() {
        n3_2 n3_2Var = (n3_2) data;
        return new WiredComponent((Dependency) n3_2Var.a, (Dependency) n3_2Var.b, (Dependency) n3_2Var.c, (Dependency) n3_2Var.d, (WiringOption) n3_2Var.e, (WiringOption) n3_2Var.f, (TaggedHolder) n3_2Var.g);
    }

    /**
     * Forwards only the code, throwable and bytes; the string and map arguments are ignored.
     */
    public void c(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zzic) data).b(i, th, bArr);
    }

    /**
     * Subtracts the view's left margin from e1_2.L(view); l(View) below adds the right margin to
     * e1_2.O(view) instead.
     */
    public int d(View view) {
        return e1_2.L(view) - ((f1_2) view.getLayoutParams()).leftMargin;
    }

    /**
     * FixedSection values pass through unchanged; others are wrapped with the negated source
     * offset, e.g. offset 5 gives OffsetSection(-5, sectionIdent).
     */
    public SectionIdent adjustSection(SectionIdent sectionIdent) {
        if (sectionIdent instanceof FixedSection) {
            return sectionIdent;
        }
        return new OffsetSection(-((SectionSource) data).getOffset(), sectionIdent);
    }

    public int f() {
        return ((e1_2) data).getPaddingLeft();
    }

    /**
     * Returns e1_2Var.C minus the right padding of the e1_2 in data.
     */
    public int g() {
        e1_2 e1_2Var = (e1_2) data;
        return e1_2Var.C - e1_2Var.getPaddingRight();
    }

    public View h(int i) {
        return ((e1_2) data).F(i);
    }

    /**
     * Converts the Trace in data into a TraceMetric: name, start time, duration, counters, nested
     * subtraces, custom attributes and non-null sessions.
     */
    public TraceMetric buildTraceMetric() {
        TraceMetricBuilder builder = TraceMetric.newBuilder();
        builder.setName(((Trace) data).s);
        builder.setClientStartTimeUs(((Trace) data).z.c);
        builder.setDurationUs(((Trace) data).z.c(((Trace) data).A));
        for (Counter counter : ((Trace) data).t.values()) {
            builder.putCounter(counter.e.get(), counter.c);
        }
        ArrayList arrayList = ((Trace) data).w;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each subtrace is wrapped in a new instance of kind 23 and converted the same
                // way, so recursion depth follows subtrace nesting.
                builder.addSubtrace(new ViewActionComponent((Trace) it.next(), 23).buildTraceMetric());
            }
        }
        Map attributes = ((Trace) data).getAttributes();
        // copyOnWrite is called before builder.instance is mutated directly, so the changes land
        // on the builder's own message copy.
        builder.copyOnWrite();
        TraceMetric.getMutableCustomAttributes((TraceMetric) builder.instance).putAll(attributes);
        Trace trace = (Trace) data;
        List unmodifiableList;
        // The session list is locked while non-null entries are copied out, so a concurrent change
        // cannot interleave with the copy.
        synchronized (trace.v) {
            ArrayList arrayList2 = new ArrayList();
            for (PerfSession perfSession : trace.v) {
                if (perfSession != null) {
                    arrayList2.add(perfSession);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        PerfSessionMessage[] sessionMessages = PerfSession.c(unmodifiableList);
        // A null result adds no sessions.
        if (sessionMessages != null) {
            List asList = Arrays.asList(sessionMessages);
            builder.copyOnWrite();
            TraceMetric.addAllPerfSessions((TraceMetric) builder.instance, asList);
        }
        return (TraceMetric) builder.build();
    }

    /**
     * Encodes obj as JSON into a StringWriter using the encoders and null handling in the
     * EncoderConfig from data; on IOException, whatever text was written so far is returned.
     */
    public String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            EncoderConfig encoderConfig = (EncoderConfig) data;
            JsonValueWriter valueWriter = new JsonValueWriter(stringWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            valueWriter.add(obj);
            // The text is read only after close and flush, so buffered output has reached the
            // StringWriter.
            valueWriter.close();
            valueWriter.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public int l(View view) {
        return e1_2.O(view) + ((f1_2) view.getLayoutParams()).rightMargin;
    }

    /**
     * Feeds Signal.DEFAULT to the Consumer in data; a caught exception goes through
     * Exceptions.propagate, which rethrows runtime exceptions and errors and wraps checked ones.
     */
    public void run() {
        try {
            ((Consumer) data).accept(Signal.DEFAULT);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * The task argument is ignored; results of each Task in the data collection are gathered in
     * iteration order, and getResult throws if a task is unfinished or failed.
     */
    public Object then(Task task) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Collection) data).iterator();
        while (it.hasNext()) {
            arrayList.add(((Task) it.next()).getResult());
        }
        return arrayList;
    }

    public Object zza() {
        return new com.google.android.play.core.appupdate.j_2(((ContextHolder) ((MultiDelegate) data).delegate).context);
    }

    /**
     * Does nothing when the NativeAdView's e is null. A zzfb passes its zzc() value on, null
     * passes null, and any other MediaContent only logs a message. A RemoteException is logged,
     * not rethrown.
     */
    public void zza(MediaContent mediaContent) {
        zzbln zzblnVar = ((NativeAdView) data).e;
        if (zzblnVar == null) {
            return;
        }
        try {
            if (mediaContent instanceof zzfb) {
                zzblnVar.zzdE(((zzfb) mediaContent).zzc());
            } else if (mediaContent == null) {
                zzblnVar.zzdE(null);
            } else {
                zzo.zzd("Use MediaContent provided by NativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            zzo.zzg("Unable to call setMediaContent on delegate", e);
        }
    }

    /**
     * The argument is ignored; the Action in data is run, and exceptions are handled as in run().
     */
    public void accept(Object obj) {
        try {
            ((Action) data).run();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Builds AudioAttributes from the playback parameters and stores them as data with kind 27.
     * Capture policy is applied only when JsonParser.sdkInt is at least 29, and spatialization
     * only at 32 or above; e.g. 30 sets capture policy but skips spatialization.
     */
    public ViewActionComponent(PlaybackParameters playbackParameters) {
        this.kind = 27;
        int i = playbackParameters.contentType;
        AudioAttributes.Builder flags = new AudioAttributes.Builder().setContentType(i).setFlags(playbackParameters.flags);
        int i2 = playbackParameters.usage;
        flags.setUsage(i2);
        int i3 = JsonParser.sdkInt;
        if (i3 >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(flags, playbackParameters.allowedCapturePolicy);
        }
        if (i3 >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(flags, playbackParameters.spatializationBehavior);
        }
        this.data = flags.build();
    }
}
