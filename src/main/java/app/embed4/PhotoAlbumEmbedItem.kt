package app.embed4

import android.view.View
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.view.component.PhotoAlbumEmbedView

class PhotoAlbumEmbedItem(val data : AlbumPhotoEmbed) : ContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_photo_album_embed_view

    override fun bindView(view: View) {
        with(view as PhotoAlbumEmbedView) {
            albumEmbed = data
            eventListener = this@PhotoAlbumEmbedItem.eventListener
            with(binding) {
                photoDescription.e()
                // photos must be non-empty, or first() throws NoSuchElementException. The shimmer
                // on photoDescription is hidden only from the load callback.
                contentGroup.loadImage(data.photos.first().uuid) { photoDescription.hideShimmer() }
                captionLayout.text = data.title
                // Shows the photo count, so three photos give "3".
                imageView.text = data.photos.size.toString()
            }
        }
    }

    override fun getGroupKey(): Int = viewType
}
