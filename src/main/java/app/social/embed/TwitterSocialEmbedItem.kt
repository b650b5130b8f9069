/*
 * Twitter embed list item that reduces the stored post URL to scheme, host and path and fetches
 * its oEmbed data through TwitterEmbedApi on the IO scheduler, observing on the main thread.
 * Success goes to an ActionDispatcher holding the view and the item's event listener, and errors
 * go to a MappingFunction, each wrapped in a CallbackAdapter. A URL missing any of the three parts
 * is not requested; an IllegalArgumentException naming the data goes to b_2.h instead.
 */
package app.social.embed

import android.net.Uri
import app.callbacks2.ActionDispatcher
import io.reactivex.disposables.CompositeDisposable
import app.events.ContentItem
import app.events.Destroyable2
import app.news.embed2.CallbackAdapter
import app.news.embed2.MappingFunction
import io.reactivex.schedulers.Schedulers
import app.oembed.network.TwitterEmbedApi
import app.social.SocialEmbed
import app.social.UrlSocialData
import com.google.android.play.core.appupdate.b_2
import app.theme.ColorParser
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.TwitterSocialEmbedView
import io.reactivex.android.schedulers.AndroidSchedulers

class TwitterSocialEmbedItem(private val data: SocialEmbed) : ContentItem(), Destroyable2 {

    private val disposables = CompositeDisposable()

    override fun getGroupKey(): Int = viewType29

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_twitter_social_embed_view

    override fun bindView(view: android.view.View) {
        view as TwitterSocialEmbedView
        val eventListener = eventListener

        val twitterData = data.data as UrlSocialData
        val twitterUri = Uri.parse(twitterData.url)
        if (twitterUri.scheme != null && twitterUri.host != null && twitterUri.path != null) {
            val twitterPostUrl = "${twitterUri.scheme}://${twitterUri.host}${twitterUri.path}"
            // The theme argument is "dark" when ColorParser.isDarkModeOn is true for the view's
            // context, otherwise null.
            disposables.add(
                TwitterEmbedApi.service.fetchOembed(twitterPostUrl, if (ColorParser.isDarkModeOn(view.context)) "dark" else null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CallbackAdapter(ActionDispatcher(7, view, eventListener), 2),
                        CallbackAdapter(MappingFunction(0), 3)
                    )
            )
        } else {
            b_2.h(14, null, IllegalArgumentException("Unknown twitterPostUrl from data $twitterData"))
        }
    }

    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        private val viewType29 = ContentItem.idCounter.incrementAndGet()
    }
}
