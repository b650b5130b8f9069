package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import app.news.handlers.ActionClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import viewutil.ViewDecorator

class ClickablePhotoEmbedView(context: Context, attrs: AttributeSet?) : PhotoEmbedView(context, attrs, 0) {

    var embed: PhotoEmbed? = null
    var eventListener: NewsEventListener? = null

    /**
     * Only the image is clickable, not the whole view. embed and eventListener stay null until
     * assigned.
     */
    init {
        ViewDecorator.decorate(binding.image)
        binding.image.setOnClickListener(ActionClickListener(this, 2))
    }

}
