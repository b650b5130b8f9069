/*
 * Facebook embed list item bound to a FacebookSocialEmbedView. On bind it takes the post address
 * from the href query parameter of the stored URL. It passes that address, together with the
 * item's disposables, the view and the video flag, to a TransitionListener on the view's root. A
 * missing parameter is reported as an IllegalArgumentException instead, and destroy disposes
 * whatever was collected.
 */
package app.social.embed

import android.net.Uri
import androidx.work.impl.z_2
import io.reactivex.disposables.CompositeDisposable
import app.events.ContentItem
import app.events.Destroyable2
import app.social.FacebookData
import app.social.SocialEmbed
import app.transition.TransitionListener
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.FacebookSocialEmbedView

class FacebookSocialEmbedItem(private val data: SocialEmbed) : ContentItem(), Destroyable2 {

    private val disposables = CompositeDisposable()

    override fun getGroupKey(): Int = viewType23

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_facebook_social_embed_view

    override fun bindView(view: android.view.View) {
        view as FacebookSocialEmbedView
        view.eventListener = eventListener

        val facebookData = data.data as FacebookData
        // getQueryParameter returns the decoded value, or null when href is absent.
        val socialEmbedUrl = Uri.parse(facebookData.url).getQueryParameter("href")
        if (socialEmbedUrl != null) {
            TransitionListener(view.binding.root, z_2(disposables, socialEmbedUrl, view, facebookData.isVideo))
        } else {
            b_2.h(14, null, IllegalArgumentException("Unknown fbPostUrl from url ${facebookData.url}"))
        }
    }

    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        private val viewType23 = ContentItem.idCounter.incrementAndGet()
    }
}
