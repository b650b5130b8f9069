/*
 * TikTok embed list item. On bind it sets the view's listener, then fetches embed data for the
 * stored URL through TikTokApi on the IO scheduler, with results observed on the main thread.
 * Success reaches a CallbackDispatcher for the view and errors reach a CallbackSwitch, each
 * wrapped in a CallbackAdapter.
 */
package app.social.embed

import api2.TikTokApi
import app.callbacks.CallbackDispatcher
import io.reactivex.disposables.CompositeDisposable
import app.events.ContentItem
import app.events.Destroyable2
import app.news.embed2.CallbackAdapter
import io.reactivex.schedulers.Schedulers
import app.social.SocialEmbed
import app.social.UrlSocialData
import layout.CallbackSwitch
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.TikTokSocialEmbedView
import io.reactivex.android.schedulers.AndroidSchedulers

class TikTokSocialEmbedItem(private val data: SocialEmbed) : ContentItem(), Destroyable2 {

    private val disposables = CompositeDisposable()

    override fun getGroupKey(): Int = viewType28

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_tiktok_social_embed_view

    override fun bindView(view: android.view.View) {
        view as TikTokSocialEmbedView
        // Assigned before subscribing, so the listener is already in place when the result
        // arrives.
        view.listener = eventListener
        val tikTokData = data.data as UrlSocialData
        val embedUrl = tikTokData.url
        // Kept in disposables so destroy cancels a request still in flight.
        disposables.add(
            TikTokApi.api.fetchEmbed(embedUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CallbackAdapter(CallbackDispatcher(view, 12), 0),
                    CallbackAdapter(CallbackSwitch(29), 1)
                )
        )
    }

    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        private val viewType28 = ContentItem.idCounter.incrementAndGet()
    }
}
