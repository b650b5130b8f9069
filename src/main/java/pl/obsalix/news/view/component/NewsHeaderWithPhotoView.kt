/*
 * An open frame layout for a news header with a photo. On construction it inflates its layout and
 * scales the title with the title font scale and the photo caption with the general one. bind then
 * loads the attachment image, binds the title component and sets the caption.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.util.applyFontScale
import pl.obsalix.news.view.component.image.AttachmentImageView

open class NewsHeaderWithPhotoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.news_header_with_photo_view, this, true)
        findViewById<NewsContentTitleView>(R.id.titleComponent).apply {
            applyFontScale(ObsalixNewsApplication.getTitleFontScale())
        }
        findViewById<PhotoDescriptionView>(R.id.photoDescription).apply {
            applyFontScale(ObsalixNewsApplication.getFontScale())
        }
    }

    fun bind(data: HeaderData, title: String, source: String, attachmentId: String) {
        val titleImageComponent = findViewById<AttachmentImageView>(R.id.titleImage)
        // The callback given to loadAttachment calls a() on the shimmer layout. The title and
        // caption below are bound as soon as loadAttachment returns, whenever the callback runs.
        titleImageComponent.loadAttachment(attachmentId) {
            findViewById<ShimmerFrameLayout>(R.id.imgLoader).a()
        }
        findViewById<NewsContentTitleView>(R.id.titleComponent).bind(data)
        findViewById<PhotoDescriptionView>(R.id.photoDescription).setDescription(title, source)
    }

}
