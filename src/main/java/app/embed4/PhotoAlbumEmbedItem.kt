/*
 * Binds an AlbumPhotoEmbed into PhotoAlbumEmbedView, showing only its first photo, its title and
 * its photo count.
 */
package app.embed4

import android.view.View
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.news.view.component.image.AttachmentImageView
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
        // Inside with, the item label selects the item's data and listener over the view's
        // properties of the same names.
        with(view as PhotoAlbumEmbedView) {
            this.data = this@PhotoAlbumEmbedItem.data
            eventListener = this@PhotoAlbumEmbedItem.eventListener
            // The shimmer on photoDescription starts before the first photo loads and is stopped
            // from the load callback. The list must hold at least one photo, because first()
            // throws on an empty list. For five photos, contentGroup shows "5".
            with(binding) {
                (photoDescription as ShimmerFrameLayout).showShimmer(true)
                (imageView as AttachmentImageView).setImage(this@PhotoAlbumEmbedItem.data.photos.first().attachmentId) { (photoDescription as ShimmerFrameLayout).hideShimmer() }
                (captionLayout as TextView).text = this@PhotoAlbumEmbedItem.data.title
                (contentGroup as TextView).text = this@PhotoAlbumEmbedItem.data.photos.size.toString()
            }
        }
    }

    override fun getGroupKey(): Int = Companion.viewType
}
