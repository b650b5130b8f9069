/*
 * Runs one of three actions behind a single callback type, picked by kind, and casts the three
 * untyped constructor values to what that action needs. Kind 0 requests post details for an
 * Instagram embed and hands the result to EmbedLoadCallback on the main thread. Kind 1 may attach
 * a lifecycle observer to a fragment's view. Any other kind copies diagnostic identifiers to the
 * clipboard. Every branch ends with Unit to satisfy the Any result type.
 */
package app.news.embed2

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import api.GraphApi
import io.reactivex.disposables.CompositeDisposable
import app.log.Logger
import app.navigation.BackStackItem
import app.navigation.FragmentOpsTracker
import app.navigation.OverScrollListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import errors.ErrorUtils
import io.reactivex.internal.observers.h_2
import io.reactivex.internal.operators.single.j_2
import layout.CallbackSwitch
import pl.obsalix.news.R
import pl.obsalix.news.settings.AboutAppFragment
import pl.obsalix.news.view.component.social.InstagramSocialEmbedView

class EmbedCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Reorders its arguments so the manager goes into first and the token into second, which
     * matches the casts in the copy branch, and fixes kind at 2.
     */
    constructor(
        token: String?,
        manager: ClipboardManager?,
        fragment: AboutAppFragment?
    ) : this(
        manager,
        token,
        fragment,
        2
    )

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val disposables = first as CompositeDisposable
                val postUrl = second as String
                val view = third as InstagramSocialEmbedView
                val width = p1 as Int
                // The second argument joins the app id and client token resources with a pipe; for
                // example, id 123 and token abc give 123|abc.
                val request = GraphApi.service.getPostDetails(
                    postUrl,
                    "${view.context.getString(R.string.facebook_app_id)}|${
                        view.context.getString(
                            R.string.facebook_client_token
                        )
                    }"
                )
                    .subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                // Kind 1 selects the non-Facebook branch of EmbedLoadCallback, which casts the
                // view to InstagramSocialEmbedView, and the width from p1 becomes its count.
                val observer = h_2(
                    OverScrollListener(
                        EmbedLoadCallback(view, width, 1),
                        26
                    ),
                    OverScrollListener(
                        CallbackSwitch(27),
                        27
                    )
                )
                // Results are delivered on the given scheduler; failures other than
                // NullPointerException are rethrown wrapped in one
                try {
                    request.subscribe(j_2(observer, scheduler))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw ErrorUtils.nullPointer(e, "subscribeActual failed", e)
                }
                // The observer is itself a Disposable, so disposing the composite also disposes
                // this subscription.
                disposables.add(observer)
                Unit
            }
            1 -> {
                val tracker = first as FragmentOpsTracker
                val fragment = second as Fragment
                val entry = third as BackStackItem
                val owner = p1 as LifecycleOwner?
                val groups = tracker.pendingOps
                // k ends up true only when some pending op's first element equals the fragment
                // tag, and a null or empty pendingOps leaves it false. Every element must be a
                // Pair, or the cast throws.
                var k = groups?.isNotEmpty() ?: false
                if (k) {
                    k = groups!!.any { (it as Pair<*, *>).first == fragment.tag }
                }
                // The observer is added only when an owner arrived, no op for this fragment is
                // pending and the view lifecycle has reached CREATED. viewLifecycleOwner throws if
                // the fragment has no view.
                if (owner != null && !k) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(
                            tracker.viewObserverFactory.invoke(entry) as LifecycleObserver
                        )
                    }
                }
                Unit
            }
            else -> {
                val token = second as String
                val manager = first as ClipboardManager
                val fragment = third as AboutAppFragment
                // For p1 "abc" and token "xyz", the text is "AppInstanceId=abc,
                // CloudMessagingRegistrationToken=xyz".
                val data = "AppInstanceId=${p1 as String}, CloudMessagingRegistrationToken=$token"
                Logger.debug(data)
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        "data",
                        data
                    )
                )
                // requireContext throws if the fragment is not attached, so this branch has to run
                // while it is.
                Toast.makeText(
                    fragment.requireContext(),
                    "Copied!!",
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }
        }
    }
}
