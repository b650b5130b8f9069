/*
 * Implements many single-method callback interfaces in one class, choosing its behaviour from an
 * integer code fixed at construction and acting on one wrapped object. Each interface method casts
 * that object to the type its code expects and either calls it or passes it to a static helper
 * together with the callback's own arguments. The cases cover Gson instance creation, RxJava
 * consumers and mappers, Firebase component and deferred handlers, Task continuations, player
 * listener events, a sample index lookup and native ad binding. A code paired with the wrong
 * object type fails with ClassCastException at the cast.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import app.feed.ResultMapper
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.concurrent.futures.i_2
import androidx.concurrent.futures.j_2
import androidx.constraintlayout.widget.Group
import c8.PlayerState
import c8.Splitter
import com.google.android.exoplayer2.e1_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.x1
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.base.p_2
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.gson.internal.n_2
import com.google.gson.internal.v_2
import app.functions.Callback2 as TextMapper
import ee.ReflectionHelper
import app.install.InstallCallback as ValueCallback
import ih.DeferredJob
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import androidx.core.content.res.ResourcesCompat
import p8.EventInvoker
import p8.JsonParser
import pl.obsalix.news.R
import pl.obsalix.news.ad.RecommendedFluidAdView
import pl.obsalix.news.view.component.ObsalixButton
import pl.obsalix.news.view.component.ObsalixTextView
import t6.PlaybackParameters
import app.support2.TypefaceSpan
import y6.LocationSettingsListener
import y6.StreamInfo
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Shared implementation of several small callbacks; [c] selects the behaviour and [e] holds the wrapped object. */
class a_2(o: Any?, i: Int) : j_2, LocationSettingsListener, NativeAd.OnNativeAdLoadedListener, Consumer<Any?>,
    EventInvoker, ComponentFactory<Any?>, DeferredHandler<Any?>, Continuation<Any?, Any?>, n_2, Function<Any, Any?> {
    /**
     * Behaviour selector; a method that branches on it runs its else case for any code it does not
     * list.
     */
    @JvmField
    val c: Int = i

    /**
     * The wrapped target; its required runtime type depends on c and on which interface method is
     * called.
     */
    @JvmField
    val e: Any? = o

    override fun a(): Any? {
        return when (c) {
            // Code 23 wraps a no-argument constructor; any other code wraps a Class that is handed
            // to v_2.a.a.
            23 -> {
                val constructor = e as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e2: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                                + "' with no args", e2
                    )
                } catch (e2: InvocationTargetException) {
                    // The target's own exception is reported as the cause instead of the
                    // reflective wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                                + "' with no args", e2.cause
                    )
                } catch (e2: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e2
                    )
                }
            }
            else -> {
                val type = e as Class<*>
                try {
                    // Any exception from this creator, checked or not, is wrapped with advice on
                    // registering a creator or adapter.
                    v_2.a.a(type)
                } catch (e2: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e2
                    )
                }
            }
        }
    }

    override fun accept(o: Any?) {
        // Codes 3 to 6 call a ResultMapper and codes 26 and 27 a ValueCallback; all other codes
        // call a TextMapper.
        when (c) {
            3 -> (e as ResultMapper).invoke(o)
            4 -> (e as ResultMapper).invoke(o)
            5 -> (e as ResultMapper).invoke(o)
            6 -> (e as ResultMapper).invoke(o)
            26 -> (e as ValueCallback).invoke(o)
            27 -> (e as ValueCallback).invoke(o)
            else -> (e as TextMapper).invoke(o)
        }
    }

    override fun apply(o: Any): Any? {
        val mapper = e as TextMapper
        // The mapper result must be a String; anything else, including null, throws here.
        return mapper.invoke(o) as String
    }

    override fun handle(provider: Provider<Any?>) {
        // Code 17 goes to the native component proxy; every other code goes to the remote-config
        // path.
        when (c) {
            17 -> CrashlyticsNativeComponentDeferredProxy.b(e as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(e as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun c(completer: i_2): Any {
        val deferred = e as DeferredJob
        // However the deferred job ends, whether with a result, a failure or a cancellation, that
        // outcome is forwarded to the completer through b_2.
        deferred.invokeOnCompletion(b_2(completer, deferred))
        // The returned string is a fixed label, not the result.
        return "Deferred.asListenableFuture"
    }

    /**
     * This is not an override; it builds a p_2 iterator over sequence with the wrapped matcher.
     */
    fun d(splitter: Splitter, sequence: CharSequence): Iterator<*> {
        val matcher = e as com.google.common.base.d_2
        return p_2(splitter, sequence, matcher)
    }

    override fun create(container: ComponentContainer): Any? {
        return CrashlyticsRegistrar.a(e as CrashlyticsRegistrar, container)
    }

    override fun timeUsToSampleIndex(timeUs: Long): Long {
        val info = e as StreamInfo
        // Example: with sampleRate 44100 and timeUs 500000, 500000 * 44100 / 1000000 gives 22050,
        // which is then passed to JsonParser.clamp with bounds 0 and totalSamples - 1. Multiplying
        // before dividing keeps sub-second precision.
        return JsonParser.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun invoke(o: Any?) {
        // The argument is the listener being notified; codes 7 to 11 pick which x1 method receives
        // the wrapped value, and every other code passes it to o.
        when (c) {
            7 -> {
                val mediaItem = e as e1_2
                (o as x1).q(mediaItem)
            }
            8 -> {
                val parameters = e as PlaybackParameters
                (o as x1).t(parameters)
            }
            9 -> {
                val state = e as PlayerState
                (o as x1).B(state)
            }
            10 -> {
                // Code 10 reads the media metadata from the player when the event is delivered
                // rather than storing it earlier.
                val player = e as com.google.android.exoplayer2.d0_2
                (o as x1).q(player.c.mediaMetadata)
            }
            11 -> {
                val metadata = e as Metadata
                (o as x1).s(metadata)
            }
            else -> {
                val value = e as com.google.android.exoplayer2.l
                (o as x1).o(value)
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val view = e as RecommendedFluidAdView
        val binding = view.binding
        val headlineView: TextView = binding.title as ObsalixTextView
        val headline = nativeAd.headline
        // Null when the ad has no headline, which clears the title text.
        val string: SpannableString?
        if (headline != null) {
            // The label is seven characters long, so every span covers indices 0 to 7 and leaves
            // the headline itself unstyled.
            string = SpannableString("REKLAMA " + headline)
            val resources = view.resources
            val color = resources.getColor(R.color.adLabel, null)
            // Style the "REKLAMA" label in front of the headline
            string.setSpan(ForegroundColorSpan(color), 0, 7, 18)
            // The !! assertion throws if the font resource cannot be loaded.
            val typeface: Typeface = ResourcesCompat.getFont(view.context, R.font.open_sans)!!
            string.setSpan(TypefaceSpan(typeface), 0, 7, 18)
            // The size is 10 density-independent pixels, because the second argument marks it as
            // dip.
            string.setSpan(AbsoluteSizeSpan(10, true), 0, 7, 0)
        } else {
            string = null
        }
        headlineView.setText(string)
        (binding.image as MediaView).setMediaContent(nativeAd.mediaContent)
        val button = binding.button as ObsalixButton
        val callToAction = nativeAd.callToAction
        // Without a call to action the button keeps its current label; a missing icon likewise
        // leaves the image untouched.
        if (callToAction != null) {
            button.setLabel(callToAction)
        }
        val icon = nativeAd.icon
        if (icon != null) {
            (binding.icon as ImageView).setImageDrawable(icon.drawable)
        }
        (binding.adView as NativeAdView).setNativeAd(nativeAd)
        // The ad view is made visible (0 is View.VISIBLE) only after every field is bound;
        // isLoaded is set and the root background is removed afterwards.
        binding.adView.setVisibility(0)
        view.isLoaded = true
        binding.root.setBackground(null)
    }

    override fun then(task: Task<Any?>): Any? {
        // Codes 19, 20 and 21 pick the coordinator, latch and Runnable helpers; any other code
        // treats the target as a SuccessContinuation.
        return when (c) {
            19 -> SessionReportingCoordinator.b(e as SessionReportingCoordinator, task)
            20 -> Utils.a(e as CountDownLatch, task)
            21 -> CrashlyticsWorker.d(e as Runnable, task)
            else -> CrashlyticsWorker.e(e as SuccessContinuation<*, *>, task)
        }
    }
}
