/*
 * Spotify embed list item. On bind it requests oEmbed data for the stored URL from SpotifyApi,
 * subscribing on the IO scheduler and observing on the main thread, so both callbacks run on the
 * main thread. Success goes to a CallbackDispatcher tied to the view and errors go to a
 * CallbackSwitch, each wrapped in an OverScrollListener.
 */
package app.social.embed

import app.callbacks.CallbackDispatcher
import io.reactivex.disposables.CompositeDisposable
import app.events.ContentItem
import app.events.Destroyable2
import app.navigation.OverScrollListener
import io.reactivex.schedulers.Schedulers
import app.social.SocialEmbed
import app.social.UrlSocialData
import app.spotify.SpotifyApi
import layout.CallbackSwitch
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.SpotifySocialEmbedView
import io.reactivex.android.schedulers.AndroidSchedulers

class SpotifySocialEmbedItem(private val data: SocialEmbed) : ContentItem(), Destroyable2 {

    private val disposables = CompositeDisposable()

    override fun getGroupKey(): Int = viewType26

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_spotify_social_embed_view

    override fun bindView(view: android.view.View) {
        view as SpotifySocialEmbedView
        eventListener

        val spotifyData = data.data as UrlSocialData
        val embedUrl = spotifyData.url
        // Each bind adds another subscription; earlier ones stay in the composite until destroy
        // disposes them all.
        disposables.add(
            SpotifyApi.api.getOEmbed(embedUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    OverScrollListener(CallbackDispatcher(view, 11), 28),
                    OverScrollListener(CallbackSwitch(28), 29)
                )
        )
    }

    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        private val viewType26 = ContentItem.idCounter.incrementAndGet()
    }
}
