/*
 * Gathers, in one class, many callback interfaces whose results for then and zza depend on the
 * integer kind given at construction, plus companion helpers. getApkPaths lists the base APK and
 * its splits. findLibraryInApk and listLibraryAbis open each of those as a zip file and look for
 * entries made of lib, an ABI folder and the library name, joined by the file separator.
 * createViewModel builds a c1_2 from a store owner, and wrapComponents rewraps registrar
 * components with a new factory. The media methods point an extractor or retriever at an
 * AssetFileDescriptor's byte range.
 */
package app.util

import app.config.ValueSource
import app.dispatch.ComponentEntry
import app.dispatch.ComponentFactory
import app.session.SessionHolder
import app.transport.PredicateHook
import app.transport.RemoteConsumer
import app.viewmodel.ModelExtras
import app.viewmodel.ViewModelExtras
import app.viewmodel.ViewModelFactory
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.RemoteException
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.j_2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.cloudmessaging.zzb
import com.google.android.gms.internal.common.zzd
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.ComponentRegistrar
import hooks.CoroutineHook
import media.PlayerManager
import scope.ScopeHolder
import style.BarStyle
import layout.CallbackSwitch
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Shared callback whose [then] and [zza] results depend on [kind], together with
 * static helpers for locating native libraries inside the APKs and creating view models.
 */
class Helper(@JvmField val kind: Int) : zzb, PredicateHook, RemoteConsumer, ViewModelFactory, CoroutineHook, ScopeHolder, zzd,
    Continuation<Any?, Any?>, RemoteCall<Any?, Any?>, ValueSource {

    /**
     * Keeps the registrar's order. Each component with a non-null name is rebuilt with the same
     * fields except its factory, which becomes a kind 2 ComponentFactory holding the name and the
     * original entry. Nameless components pass through unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): MutableList<Any?> {
        val list: MutableList<Any?> = ArrayList()
        for (component in registrar.components as List<ComponentEntry<*>>) {
            var entry: ComponentEntry<*> = component
            val name = entry.name
            if (name != null) {
                val factory = ComponentFactory(2, name, entry)
                entry = ComponentEntry(
                    name,
                    entry.interfaces,
                    entry.dependencies,
                    entry.instantiation,
                    entry.type,
                    factory,
                    entry.publishedEvents)
            }
            list.add(entry)
        }
        return list
    }

    companion object {
        /**
         * Both are null until assigned elsewhere; nothing in this class sets them.
         */
        @JvmField
        var primaryInstance: Helper? = null
        @JvmField
        var secondaryInstance: Helper? = null
        /**
         * Shared instances, one per kind. Kinds 16 and 17 reach the default branches of both then
         * and zza, and kind 29 reaches the default branch of zza.
         */
        @JvmField
        val LOCATION_CONTINUATION = Helper(15)
        @JvmField
        val DEFAULT_16 = Helper(16)
        @JvmField
        val DEFAULT_17 = Helper(17)
        @JvmField
        val MEASUREMENT_FLAG_21 = Helper(21)
        @JvmField
        val MEASUREMENT_FLAG_22 = Helper(22)
        @JvmField
        val MEASUREMENT_FLAG_23 = Helper(23)
        @JvmField
        val MEASUREMENT_FLAG_24 = Helper(24)
        @JvmField
        val MEASUREMENT_FLAG_25 = Helper(25)
        @JvmField
        val MEASUREMENT_FLAG_26 = Helper(26)
        @JvmField
        val MEASUREMENT_FLAG_27 = Helper(27)
        @JvmField
        val MEASUREMENT_FLAG_28 = Helper(28)
        @JvmField
        val MEASUREMENT_FLAG_29 = Helper(29)

        @JvmStatic
        fun newEntry(first: Int, second: Int): BarStyle {
            return BarStyle(first, second, 0, CallbackSwitch(8))
        }

        /**
         * A null argument is a no-op and an IOException from close is swallowed; other exceptions
         * propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                    // Ignored.
                }
            }
        }

        /**
         * Owners that are j_2 supply their own default creation extras, and any other owner gets
         * ViewModelExtras.EMPTY. The store always comes from the owner.
         */
        @JvmStatic
        fun createViewModel(
            storeOwner: e1_2,
            factory: a1_2,
        ): c1_2 {
            val defaultCreationExtras: ModelExtras =
                if ((storeOwner is j_2))
                    (storeOwner as j_2).getDefaultViewModelCreationExtras()
                else
                    ViewModelExtras.EMPTY
            return c1_2(storeOwner.getViewModelStore(), factory, defaultCreationExtras)
        }

        /**
         * Index 0 is always the base APK. Example: two split APKs give a three-element array with
         * the base first and the splits in their listed order. No splits, or an empty split array,
         * gives a one-element array.
         */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String?> {
            val applicationInfo = context.applicationInfo
            val sourceApk = applicationInfo.sourceDir

            if (applicationInfo.splitSourceDirs != null && applicationInfo.splitSourceDirs!!.isNotEmpty()) {
                val splitSourceDirs = applicationInfo.splitSourceDirs
                val splitLength = splitSourceDirs!!.size

                // The main APK followed by all of the split APKs.
                val result = arrayOfNulls<String>(splitLength + 1)
                result[0] = sourceApk
                java.lang.System.arraycopy(splitSourceDirs!!, 0, result, 1, splitSourceDirs!!.size)
                return result
            }

            return arrayOf(sourceApk)
        }

        /**
         * On success, returns a kind 19 SessionHolder holding the open ZipFile and the matching
         * ZipEntry, so the caller becomes responsible for closing that file. Null means no APK
         * held the library under any given ABI.
         */
        @JvmStatic
        fun findLibraryInApk(context: Context, searchedAbis: Array<String>, libName: String): SessionHolder? {
            val apkPaths: Array<String?> = getApkPaths(context)
            for (apkPath: String? in apkPaths) {
                var zipFile: ZipFile? = null
                // An APK that still fails to open after five tries is skipped.
                var retries = 5

                while (retries > 0) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        // ignore, retry
                    }
                    retries -= 1
                }

                if (zipFile == null) {
                    continue
                }

                var attempt = 0
                while (attempt < 5) {
                    // ABIs are tried in the order given, so an earlier entry in searchedAbis wins
                    // when several are present. The first APK in getApkPaths order with a match is
                    // used.
                    for (abi: String in searchedAbis) {
                        val entryName = ("lib" + File.separatorChar + abi + File.separatorChar +
                                libName)
                        PlayerManager.log("Looking for %s in APK %s...", entryName, apkPath)
                        val zipEntry = zipFile.getEntry(entryName)
                        if (zipEntry != null) {
                            val holder = SessionHolder(
                                19
                            )
                            holder.first = zipFile!!
                            holder.second = zipEntry!!
                            return holder
                        }
                    }
                    attempt++
                }

                // Reached only when nothing matched, so the file is closed here. On a match it
                // stays open for the holder.
                try {
                    zipFile.close()
                } catch (e: IOException) {
                    // Ignored.
                }
            }
            return null
        }

        /**
         * Collects ABI folder names from every APK that contains libName. The set removes
         * duplicates across APKs, the returned array's order is unspecified, and APKs that fail to
         * open are skipped.
         */
        @JvmStatic
        fun listLibraryAbis(context: Context, libName: String): Array<String> {
            val abis: MutableSet<String> = HashSet()
            // With '/' as the separator and libName libfoo.so, the entry lib/arm64-v8a/libfoo.so
            // matches and group 1 is arm64-v8a. The bracket class stops the ABI part at the next
            // separator, and matches() requires the whole entry name to fit.
            val regex =
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName
            val pattern = Pattern.compile(regex)
            val apkPaths: Array<String?> = getApkPaths(context)
            for (apkPath: String? in apkPaths) {
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }

                val zipEntries = zipFile.entries()
                while (zipEntries.hasMoreElements()) {
                    val matcher = pattern.matcher((
                            zipEntries.nextElement() as ZipEntry).name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }

            return abis.toTypedArray()
        }
    }

    /**
     * Throws ClassCastException if o is not an AssetFileDescriptor. Only the descriptor's range
     * from startOffset for length bytes is read.
     */
    @Throws(IOException::class)
    override fun configureExtractor(extractor: MediaExtractor, o: Any?) {
        val descriptor = o as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Uses the same byte range as configureExtractor, applied to a metadata retriever.
     */
    override fun configureRetriever(retriever: MediaMetadataRetriever, o: Any?) {
        val descriptor = o as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    @Throws(RemoteException::class)
    override fun accept(o: Any?, o1: Any?) {
        val source = o1 as TaskCompletionSource<*>
        (o as zzdz).zzB(source)
    }

    /**
     * Rejects every input, whatever the kind.
     */
    override fun test(o: Any?): Boolean {
        return false
    }

    /**
     * Returns null for every kind, and kind 15 reads zzbi.a before returning.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            15 -> {
                // Only touches the location client key.
                val clientKey = zzbi.a
                return null
            }
            else -> return null
        }
    }

    /**
     * Kinds 21 to 28 each pick one static getter, and any other kind, including 29, falls to
     * zzags.zzah(). Every kind except 21 reads zzfy.a first, and kinds 24 and 27 convert their
     * results to Int.
     */
    override fun zza(): Any? {
        when (kind) {
            21 -> {
                return zzagy.zzb()
            }
            22 -> {
                val flags = zzfy.a
                return zzags.zzb()
            }
            23 -> {
                val flags = zzfy.a
                return zzahe.zzb()
            }
            24 -> {
                val flags = zzfy.a
                return zzags.zzam().toInt()
            }
            25 -> {
                val flags = zzfy.a
                return zzags.zzp()
            }
            26 -> {
                val flags = zzfy.a
                return zzags.zzC()
            }
            27 -> {
                val flags = zzfy.a
                return zzags.zzM().toInt()
            }
            28 -> {
                val flags = zzfy.a
                return zzags.zzT()
            }
            else -> {
                val flags = zzfy.a
                return zzags.zzah()
            }
        }
    }

}
