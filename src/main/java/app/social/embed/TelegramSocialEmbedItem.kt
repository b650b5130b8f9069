/*
 * Telegram embed list item: on bind it casts the payload to TelegramData and attaches an
 * ActionDispatcher, built from the view and that data, through a TransitionListener on the view's
 * root.
 */
package app.social.embed

import app.callbacks2.ActionDispatcher
import app.events.ContentItem
import app.social.SocialEmbed
import app.social.TelegramData
import app.transition.TransitionListener
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.TelegramSocialEmbedView

class TelegramSocialEmbedItem(private val data: SocialEmbed) : ContentItem() {

    override fun getGroupKey(): Int = viewType27

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_telegram_social_embed_view

    override fun bindView(view: android.view.View) {
        view as TelegramSocialEmbedView
        eventListener

        // A payload of any other type throws ClassCastException here.
        val tgData = data.data as TelegramData
        TransitionListener(view.binding.root, ActionDispatcher(6, view, tgData))
    }

    companion object {
        private val viewType27 = ContentItem.idCounter.incrementAndGet()
    }
}
