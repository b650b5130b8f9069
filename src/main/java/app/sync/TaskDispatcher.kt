/*
 * Implements many callback interfaces on one class, and several of them choose their behaviour by
 * the constructor's kind. Ready-made instances live in the companion. The companion also runs the
 * install flow: installService checks the service state, joins a reset and database clear with a
 * menu fetch that is mapped and stored, and reports the outcome on the main thread. markNewsSeen
 * and isUrlSeen key entries by the same normalized URL.
 */
package app.sync

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import androidx.core.view.d0_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.work.impl.utils.p_2
import app.api2.ApiClientFactory as ApiCalls
import news.service.ApiClient as ApiConfig
import app.callbacks2.ValueFactory as ErrorFilter
import c4.e0_2
import c4.l
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.t_2
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahq
import com.google.android.gms.internal.stats.zze
import com.google.android.gms.location.zzac
import com.google.android.gms.tasks.TaskCompletionSource
import app.dispatch2.TaskRunnable as DbTask
import io.reactivex.internal.operators.completable.k
import io.reactivex.internal.operators.single.m_2
import java.io.InputStream
import app.feed.ResultMapper as MenuResponseMapper
import app.feed.MainPageRepository as MenuStore
import app.feed.MainPageFunction as MenuStoreAction
import app.DispatchRunnable as ServiceAction
import app.install.InstallCallback as InstallResultHandler
import app.install.NewsService
import app.install.InstallState as ServiceState
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.db.seennews.DSeenNews
import app.callbacks.CallbackAdapter as FunctionAdapter
import seennews.SeenNewsFields
import app.identity.SeenNewsUrlAccessor as SeenNewsWriter
import errors.ErrorUtils
import serviceevents.ServiceEvent
import urls.UrlKeys
import io.reactivex.functions.Predicate
import net.s_2
import net.x_2

class TaskDispatcher(@JvmField val kind: Int) : s_2<Any, InputStream>, io.reactivex.functions.Consumer<Any?>, Predicate<Any>, m1.b_2,
    Preference.SummaryProvider<Preference>, zze, l, e0_2<Any>, RemoteCall<zzdz, TaskCompletionSource<Any>>, t_2, ga.l {
    companion object {
        @JvmField
        var instance: TaskDispatcher? = null
        @JvmField
        val ACTION_15 = TaskDispatcher(15)
        @JvmField
        val ACTION_16 = TaskDispatcher(16)
        @JvmField
        val ACTION_17 = TaskDispatcher(17)
        @JvmField
        val ACTION_21 = TaskDispatcher(21)
        @JvmField
        val ACTION_22 = TaskDispatcher(22)
        @JvmField
        val ACTION_23 = TaskDispatcher(23)
        @JvmField
        val ACTION_24 = TaskDispatcher(24)
        @JvmField
        val ACTION_25 = TaskDispatcher(25)
        @JvmField
        val ACTION_26 = TaskDispatcher(26)
        @JvmField
        val ACTION_27 = TaskDispatcher(27)
        @JvmField
        val ACTION_28 = TaskDispatcher(28)
        @JvmField
        val ACTION_29 = TaskDispatcher(29)

        @JvmStatic
        fun createAuthLogBundle(authLoggerId: String?): Bundle {
            // Every field is present: the timestamp is taken now, the id may be null, and the
            // remaining fields are set to empty strings.
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", authLoggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun isUrlSeen(url: String): Boolean {
            val db = NewsService.db
            // Uses the same normalize call as markNewsSeen, so a URL is found only if both calls
            // normalize it to the same key.
            val strHash = UrlKeys.normalize(url)
            @Suppress("UNCHECKED_CAST")
            val query = (db.s as of.a_2<DSeenNews>).query()
            // Matches the normalized string case sensitively; a non-null first result means the
            // URL was seen.
            query.c(SeenNewsFields.url, strHash, sf.c_2.CASE_SENSITIVE)
            val pojo = query.a().f()
            return pojo != null
        }

        @JvmStatic
        fun installService() {
            val service = NewsService.instance
            val currentState = service.state
            // NOT_INITED throws. Any state other than NOT_INSTALLED, such as an install already
            // running, makes the call return without doing anything.
            if (currentState == ServiceState.NOT_INITED) {
                throw IllegalStateException("Service needs to be initialized first. Have you called init() before ?")
            }
            if (currentState == ServiceState.NOT_INSTALLED) {
                xn.b_2.a.f("Installation start, current state $currentState")
                // The state changes and the start event is emitted before anything is subscribed,
                // so a second call during the install does nothing.
                service.state = ServiceState.INSTALLING
                service.resultSubject.onNext(ServiceEvent.installStarted)

                // The service reset and the database clear are combined into one preparation step
                // by k.
                val resetService = io.reactivex.internal.operators.completable.c_2(ServiceAction(service, 27), 3)
                val db = NewsService.db
                val clearDb = io.reactivex.internal.operators.completable.c_2(DbTask(db, 19), 3)
                val preparation = k(resetService, clearDb, 1)

                val menuStore = MenuStore(db)
                val newService = ApiConfig.newService
                val token = ApiConfig.newApiToken
                val menuRequest = newService.getMenu(token, "obsalix", 2)
                val params = mapOf("appName" to "obsalix", "version" to 2.toString())
                // Wraps the raw request with its path template, the same params and an
                // ErrorFilter, so failures can be reported with the endpoint.
                val guardedRequest = ApiCalls.buildRequest(
                    menuRequest,
                    "v1/menu/{appName}/v{version}",
                    params,
                    ErrorFilter(14)
                )
                val scheduler = fg.e_2.b
                val requestOnScheduler = guardedRequest.g(scheduler)
                val mapped = io.reactivex.internal.operators.single.g_2(
                    requestOnScheduler,
                    FunctionAdapter(MenuResponseMapper(1), 5),
                    3
                )
                // The mapped menu is then written through MenuStoreAction into the MenuStore built
                // over the same database.
                val stored = io.reactivex.internal.operators.single.g_2(
                    mapped,
                    FunctionAdapter(MenuStoreAction(menuStore, 2), 6),
                    0
                )
                // Joins the stored result with the preparation step and runs it on the same
                // scheduler as the request.
                val install = m_2(2, stored, preparation).g(scheduler)

                // results are delivered on the main thread
                val mainScheduler = vf.b_2.a()
                val observer = io.reactivex.internal.observers.h_2(
                    androidx.privacysandbox.ads.adservices.java.internal.a_2(InstallResultHandler(service, 0), 26),
                    androidx.privacysandbox.ads.adservices.java.internal.a_2(InstallResultHandler(service, 1), 27)
                )
                // A NullPointerException is rethrown unchanged; any other throwable is wrapped by
                // ErrorUtils.nullPointer.
                try {
                    install.subscribe(io.reactivex.internal.operators.single.j_2(observer, mainScheduler))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw ErrorUtils.nullPointer(e, "subscribeActual failed", e)
                }
            }
        }

        @JvmStatic
        fun markNewsSeen(url: String) {
            val strHash = UrlKeys.normalize(url)
            xn.b_2.a.a("Mark news $strHash as seen")
            val db = NewsService.db
            // Expiry is absolute: a duration of 1000 ms at time 5000 gives an endDate of 6000. The
            // entry is created with id 0.
            val endDate = System.currentTimeMillis() + DSeenNews.getExpirationDurationMs()
            val newNews = DSeenNews(0L, strHash, endDate)
            @Suppress("UNCHECKED_CAST")
            val box = db.s as of.a_2<DSeenNews>
            db.g(p_2(box, SeenNewsFields.url, SeenNewsWriter.urlProperty, newNews, 2))
        }

        @JvmStatic
        fun observeEvents() = NewsService.instance.resultSubject.observeOn(vf.b_2.a())
            .ofType(ServiceEvent::class.java)
    }

    @Throws(RemoteException::class)
    override fun accept(
        client: zzdz,
        source: TaskCompletionSource<Any>
    ) {
        client.zzp(zzac.zza(), source)
    }

    /**
     * Accepts every value.
     */
    override fun test(t: Any) = true

    /**
     * Discards every value; with kind 2, toString reports the instance as EmptyConsumer.
     */
    override fun accept(t: Any?) {
    }

    override fun toString(): String {
        return when(kind) {
            2 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    @Throws(RemoteException::class)
    override fun a(
        client: zzdz,
        listenerKey: ListenerHolder.ListenerKey<zzac>?,
        flag: Boolean,
        source: TaskCompletionSource<Void>?
    ) {
        // Kind 16 calls zzw; every other kind calls zzv with the same arguments.
        when(kind) {
            16 -> client.zzw(listenerKey, flag, source)
            else -> client.zzv(listenerKey, flag, source)
        }
    }

    override fun m(factory: x_2): z3.r<Any, InputStream> {
        return a4.i_2(factory.b(z3.i_2::class.java, InputStream::class.java), 0)
    }

    override fun h(bitmap: Bitmap?, pool: w3.a_2?) {
    }

    override fun i(
        mediaMetadataRetriever: MediaMetadataRetriever?,
        source: Any?
    ) {
        // The retriever must be non-null and the source a ParcelFileDescriptor; otherwise a
        // NullPointerException or ClassCastException is thrown. e follows the same rule for the
        // extractor.
        mediaMetadataRetriever!!.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun e(mediaExtractor: MediaExtractor?, source: Any?) {
        mediaExtractor!!.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun zza(): Any {
        // Kinds 21 to 28 each map to one call, and kind 24 narrows its result to Int. Any other
        // kind, including 29, falls back to zzags.zzf().
        return when(kind) {
            21 -> zzagy.zza()
            22 -> zzahq.zza()
            23 -> zzahe.zza()
            24 -> zzags.zzaq().toInt()
            25 -> zzags.zzaw()
            26 -> zzags.zzV()
            27 -> zzags.zzN()
            28 -> zzags.zzU()
            else -> zzags.zzf()
        }
    }

    /**
     * Uses kind 4. From API level 30 a d0_2 is built and its s is set to the view; older levels
     * call ud.c_2 instead.
     */
    constructor(view: View) : this(4) {
        if (Build.VERSION.SDK_INT >= 30) {
            d0_2(view, 5).s = view
        } else {
            ud.c_2(view, 5)
        }
    }

    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException for an unknown package, and the returned
        // signatures array can be null.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    override fun f() {
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        val entry: CharSequence? = listPreference.entry
        // A null or empty entry shows the library's not_set string.
        return if (TextUtils.isEmpty(entry)) {
            listPreference.context.getString(androidx.preference.R.string.not_set)
        } else {
            entry
        }
    }

    fun nextId(): Int {
        // Locks on this instance, so concurrent calls through the same object never get the same
        // value. Returns the value before the increment: a stored 7 returns 7 and leaves 8.
        synchronized(this) {
            val counter = AppPreferences.idCounter
            AppPreferences.idCounter = counter + 1
            return counter
        }
    }
}
