package androidx.work.impl

import app.network.FacebookApiHolder
import app.news.embed2.EmbedLoadCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import layout.CallbackSwitch
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.FacebookSocialEmbedView

/**
 * The Facebook embed's loader, run with the view's width once it is laid out (TransitionListener
 * mode 1), as EmbedCallback kind 0 does for Instagram: the Graph API's oEmbed of the post (or the
 * video) at [url], shown by EmbedLoadCallback kind 0; a failure is reported (CallbackSwitch 27).
 */
class z_2(
    private val disposables: CompositeDisposable,
    private val url: String,
    private val view: FacebookSocialEmbedView,
    private val isVideo: Boolean,
) : (Any?) -> Any? {

    override fun invoke(width: Any?): Any? {
        // The access token is the app id and client token joined by a pipe.
        val token = "${view.context.getString(R.string.facebook_app_id)}|${view.context.getString(R.string.facebook_client_token)}"
        val api = FacebookApiHolder.api
        val request = if (isVideo) api.getVideoDetails(url, token) else api.getPostDetails(url, token)
        val loaded = EmbedLoadCallback(view, width as Int, 0)
        val failed = CallbackSwitch(27)
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded(it) }, { failed(it) }))
        return Unit
    }
}
