/*
 * Wraps one payload and a kind code in an object that works as both a Callable and a reactive
 * Function. call() switches on the kind: it reads or initializes a cached user agent, fetches view
 * signals or a URI result, trims and rebuilds a cache under its lock, or renders a view to a
 * compressed Base64 JPEG. apply ignores its input and returns the payload for every kind. The view
 * constructor keeps the view only through a WeakReference, so a pending task does not keep the
 * view alive.
 */
package app.task

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebSettings

import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface
import com.google.android.gms.common.util.SharedPreferencesUtils
import com.google.android.gms.internal.ads.zzfzn
import com.google.android.gms.measurement.internal.zzbh
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzjd

import app.dispatch3.CacheStore
import io.reactivex.functions.Function

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

// Callable whose work is selected by [kind]; [payload] is the object it works on.
class LazyTask(val payload: Any, val kind: Int) : Callable<Any?>, Function<Any?, Any> {

    /**
     * Builds a kind-5 task over the client; event and name are not stored.
     */
    constructor(client: zzjd, event: zzbh, name: String) : this(client, 5) {}

    /**
     * Kind 7 has no branch of its own and is handled by the snapshot branch at the end of call.
     */
    constructor(view: View) : this(WeakReference(view), 7) {}

    @Throws(IOException::class)
    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                val context = this.payload as Context
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("admob_user_agent", 0)
                // A missing key yields the default "", which counts as not initialized.
                val string = sharedPreferences.getString("user_agent", "")
                var item: String
                if (TextUtils.isEmpty(string)) {
                    zze.zza("User agent is not initialized on Google Play Services. Initializing.")
                    item = WebSettings.getDefaultUserAgent(context)
                    // The fetched default user agent is written back to the same preferences file,
                    // so later calls take the cached branch.
                    SharedPreferencesUtils.publishWorldReadableSharedPreferences(context, sharedPreferences.edit().putString("user_agent", item), "admob_user_agent")
                } else {
                    zze.zza("User agent is already initialized on Google Play Services.")
                    item = string!!
                }
                return item
            }
            1 -> {
                val executor: zzfzn = zzs.zza
                zzt.zzc()
                // zzt.zzc() runs before the payload URI is passed to zzs.zzT, whose value is
                // returned.
                return zzs.zzT(this.payload as Uri)
            }
            2 -> return this.payload
            3 -> return (this.payload as TaggingLibraryJsInterface).getViewSignals()
            4 -> {
                val f = this.payload as zzht
                return com.google.android.gms.internal.measurement.zzt(f.l)
            }
            5 -> {
                val e = this.payload as zzjd
                // Two calls are made on the client and then the method always throws, so this kind
                // never returns a value.
                e.c.Q()
                e.c.zzn().zzg()
                throw IllegalStateException("Unexpected call on client side")
            }
            6 -> {
                val cache = this.payload as CacheStore
                // All work is done while holding the cache's lock; if writer is null, nothing is
                // done and the result is still null.
                synchronized(cache) {
                    if (cache.writer != null) {
                        cache.trim()
                        if (cache.needsRebuild()) {
                            cache.rebuild()
                            // pendingOperations is reset only when a rebuild took place.
                            cache.pendingOperations = 0
                        }
                    }
                }
                return null
            }
            else -> {
                var r2: String
                val view = (this.payload as WeakReference<View?>).get()
                // A collected view, or one with zero width or height, gives "" instead of a
                // snapshot, since Bitmap.createBitmap rejects zero dimensions.
                if (view == null || view.width == 0 || view.height == 0) {
                    r2 = ""
                } else {
                    val createBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(createBitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // RGB_565 with JPEG quality 10 keeps the output small; flag 2 is
                    // Base64.NO_WRAP, so the string has no line breaks.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    r2 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                }
                return r2
            }
        }
    }

    /**
     * The input is ignored: for every kind the stored payload is returned, without calling call().
     */
    override fun apply(obj: Any): Any {

        return this.payload
    }
}
