/*
 * A feed item for one photo of an album, chosen by its zero-based index. Binding logs gallery
 * analytics, starts the shimmer overlay and loads the image. It shows a "position / total" counter
 * and the description, and hides the caption block when both title and source are blank.
 */
package feed

import android.view.View
import app.callbacks.DispatchingSupplier
import app.events.ContentItem
import app.viewbinding.PhotoNewsCardBinding as ViewFromGalleryBinding
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.view.component.ObsalixTextView
import pl.obsalix.news.view.component.PhotoDescriptionView
import pl.obsalix.news.view.component.PhotoFromGalleryView
import pl.obsalix.news.view.component.image.AttachmentImageView

class PhotoGalleryItem(val data: AlbumPhotoEmbed, val index: Int) : ContentItem() {

    override fun getLayoutResId(): Int {
        return R.layout.item_photo_from_gallery_view
    }

    override fun bindView(view: View) {
        val photoGalleryView = view as PhotoFromGalleryView
        // Position is one-based for display and analytics; index 0 gives position 1, which logs no
        // next-photo event.
        val position = index + 1
        if (position != 1) {
            Analytics.trackEvent(AnalyticsEvent.GALLERY_NEXT_PHOTO, position.toString())
        }

        // Integer halving: with 7 photos the half event fires at position 3, with 8 at position 4;
        // with a single photo the target is 0, so it never fires.
        if (position == data.photos.size / 2) {
            Analytics.trackEvent(AnalyticsEvent.GALLERY_SCROLL_HALF)
        }

        val embed: PhotoEmbed = data.photos.get(index) as PhotoEmbed
        val total = data.photos.size
        val binding: ViewFromGalleryBinding = photoGalleryView.binding
        (binding.overlayLayout as ShimmerFrameLayout).showShimmer(true)
        (binding.imageView as AttachmentImageView).setImage(embed.attachmentId, DispatchingSupplier(binding, 13))
        (binding.photoDescription as ObsalixTextView).setText("$position / $total")
        (binding.contentGroup as ObsalixTextView).setText(embed.description)
        val descriptionView = binding.captionLayout as PhotoDescriptionView
        val title: String = embed.title
        val source: String = embed.source
        // 8 and 0 are View.GONE and View.VISIBLE, so the caption takes no space when there is
        // nothing to show.
        descriptionView.setVisibility(if (title.isBlank() && source.isBlank()) 8 else 0)
        descriptionView.setCaption(title, source)
    }

    override fun getGroupKey(): Int = Companion.viewType

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
