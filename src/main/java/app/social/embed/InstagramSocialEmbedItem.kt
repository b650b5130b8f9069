/*
 * Instagram embed list item: on bind, the stored URL, the view and the item's disposables go to an
 * EmbedCallback attached through a TransitionListener on the view's root, and destroy disposes
 * those subscriptions.
 */
package app.social.embed

import io.reactivex.disposables.CompositeDisposable
import app.events.ContentItem
import app.events.Destroyable2
import app.news.embed2.EmbedCallback
import app.social.SocialEmbed
import app.social.UrlSocialData
import app.transition.TransitionListener
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.InstagramSocialEmbedView

class InstagramSocialEmbedItem(private val data: SocialEmbed) : ContentItem(), Destroyable2 {

    private val disposables = CompositeDisposable()

    override fun getGroupKey(): Int = viewType24

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_instagram_social_embed_view

    override fun bindView(view: android.view.View) {
        view as InstagramSocialEmbedView

        // Throws ClassCastException if the payload is not UrlSocialData.
        val igData = data.data as UrlSocialData
        // postId holds the whole stored URL unchanged; nothing is parsed out of it.
        val postId = igData.url
        TransitionListener(view.binding.root, EmbedCallback(disposables, postId, view, 0))
    }

    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        private val viewType24 = ContentItem.idCounter.incrementAndGet()
    }
}
