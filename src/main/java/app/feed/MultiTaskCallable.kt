/*
 * Runs one of several unrelated jobs on target, with the job chosen by kind, so that each job can
 * be handed to an executor or task API as a Callable. Each branch casts target to the type its job
 * needs, so a mismatched pair of target and kind fails with ClassCastException. The last branch
 * reads and parses a stored remote-config file under a lock on that file object, and it returns
 * null when the file is missing or is not valid JSON.
 */
package app.feed

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import configstorage.ConfigFile
import configstorage.RemoteConfigParser
import app.news.model.NativeNews
import app.news.model.NewsSource
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.backend.api.pojo.news.contentV3.AObsalixNativeNewsV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.ANewsTypeV3
import app.remoteconfig.RemoteConfigRegistry as ConfigRegistry
import results.ResultHolder
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable

class MultiTaskCallable(
    val target: Any?,
    val kind: Int
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                return target as MainPageRepository
            }
            1 -> {
                // Parses a Lottie composition from the in-memory JSON stream on the calling
                // thread, with a null cache key.
                val content =
                    com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(target as ByteArrayInputStream, null)
                return content
            }
            2 -> {
                val crashlytics = target as CrashlyticsCore
                return com.google.firebase.crashlytics.internal.common.CrashlyticsCore.b(crashlytics)
            }
            3 -> {
                val newsItem = target as AObsalixNativeNewsV3
                // The when has no else, so adding a constant to ANewsTypeV3 makes this mapping
                // stop compiling until the new constant gets a branch.
                val contentType: NewsContentType = when (newsItem.type) {
                    ANewsTypeV3.ARTICLE -> NewsContentType.NEWS
                    ANewsTypeV3.VIDEO -> NewsContentType.VIDEO_GALLERY
                    ANewsTypeV3.UNKNOWN -> NewsContentType.UNKNOWN
                }
                // Stays null when the item has no source.
                val source: NewsSource? = newsItem.source?.let {
                    NewsSource(it.getSignature(), it.getUrl(), it.getAttachmentId())
                }
                // Fields are passed by position, so this order must match the NativeNews
                // constructor.
                return NativeNews(
                    newsItem.title,
                    newsItem.lead,
                    newsItem.label,
                    newsItem.linkDesktop,
                    contentType,
                    newsItem.dateLabel,
                    newsItem.dateUpdateLabel,
                    source,
                    newsItem.originators,
                    newsItem.mainCategory,
                    newsItem.embeds,
                    newsItem.recommended
                )
            }
            4 -> {
                return JavaScriptReplyProxyImpl(target as JsReplyProxyBoundaryInterface)
            }
            5 -> {
                return (target as ResultHolder).result
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                // Completes the task with a null result; TaskCompletionSource.setResult throws
                // IllegalStateException if the task is already complete.
                taskCompletionSource.setResult(null)
                return null
            }
            7 -> return (target as ConfigRegistry).getConfig("firebase")
            else -> {
                return (target as ConfigFile).let {
                    // Locks on the ConfigFile instance, so this read is serialized with any other
                    // code that locks the same instance.
                    synchronized(it) {
                        var fis: FileInputStream? = null
                        try {
                            fis = it.context.openFileInput(it.fileName)
                            val size = fis.available()

                            // The buffer is sized from available(), and the bytes are decoded as
                            // UTF-8.
                            val buffer = ByteArray(size)
                            fis.read(buffer, 0, size)

                            val response = String(buffer, Charsets.UTF_8)
                            RemoteConfigParser.parse(JSONObject(response))

                        } catch (e: JSONException) {
                            null
                        } catch (e: FileNotFoundException) {
                            null
                        } finally {
                            fis?.close()
                        }
                    }
                }
            }
        }
    }
}
