/*
 * Shows one photo album as a gallery article. onReady wraps the album from the arguments in a
 * NativeNews of type IMG_GALLERY with the given title and date label, and loads it into the
 * content view with this fragment as scroll listener. When the view is created, the gallery start
 * is tracked, share and read-aloud are hidden from the toolbar, and its back action event is set
 * to GALLERY_BACK. The navigation directions let links inside the gallery open articles, pagers,
 * further galleries or web pages.
 */
package pl.obsalix.news.news

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import r1.x_2 as NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import app.callbacks.CallbackDispatcher
import app.functions.Callback2
import app.feed.FeedSource
import app.news.model.NativeNews
import app.navigation2.ActionNewsPagerFragmentToWebBrowserFragment
import app.navigation2.ActionNewsPhotoGalleryFragmentToNewsFragment
import app.navigation2.ActionNewsPhotoGalleryFragmentToNewsPagerFragment
import app.navigation2.ActionNewsPhotoGalleryFragmentToNewsPhotoGalleryFragment
import app.navigation2.BaseNewsFragment
import app.navigation2.NewsPhotoGalleryFragmentArgs
import app.scroll.NewsContentViewConfig
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.backend.pojo.NewsPlatform
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.toolbar.NewsToolbarView
import viewbinding.NewsPhotoGalleryBinding

class NewsPhotoGalleryFragment : BaseNewsFragment<NewsPhotoGalleryBinding>() {

    private val backHandler = Callback2 { findNavController().navigateUp() }

    val args: NewsPhotoGalleryFragmentArgs by navArgs()

    override fun createNewsAction(url: String, platform: NewsPlatform): NavDirections {
        return ActionNewsPhotoGalleryFragmentToNewsFragment(url, platform)
    }

    override fun createNewsPagerAction(channel: FeedSource, clickedId: String): NavDirections {
        return ActionNewsPhotoGalleryFragmentToNewsPagerFragment(channel.sourceId, clickedId)
    }

    override fun createGalleryAction(title: String, photoAlbum: AlbumPhotoEmbed): NavDirections {
        // Precondition: page data must already be loaded. A nested gallery reuses the date label
        // of the news shown, which here is the NativeNews built in onReady.
        val pageData = binding.contentView.pageData!!
        return ActionNewsPhotoGalleryFragmentToNewsPhotoGalleryFragment(
            title,
            (pageData.news as NativeNews).dateLabel,
            photoAlbum
        )
    }

    override fun createWebAction(url: String, pageType: PageType): NavDirections {
        return ActionNewsPagerFragmentToWebBrowserFragment(url, pageType)
    }

    override fun getToolbar(): NewsToolbarView = binding.toolbarInclude.toolbar as NewsToolbarView

    override fun setSelectedTab(tabPosition: Int?) {
        // Unlike the article screens, flush is called without scroll figures.
        binding.contentView.pause()
        Analytics.flush()
    }

    override fun onDestroyView() {
        binding.contentView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked in onViewCreated, so once each time the view is created.
        Analytics.trackEvent(AnalyticsEvent.GALLERY_START)
        getToolbar().binding.toolbarShare.visibility = View.GONE
        getToolbar().binding.readToMeGroup.visibility = View.GONE
        getToolbar().backActionEvent = AnalyticsEvent.GALLERY_BACK
    }

    override val backCallback: Callback2
        get() = backHandler

    override val screenConfig: Callback2 = CallbackDispatcher(this, 16)

    override fun onReady() {
        val title = args.title
        val dateLabel = args.dateLabel
        val photoAlbum = args.photoAlbum
        // Only the title, the IMG_GALLERY type, the date label and the one-album list carry data.
        // The other fields are null, an empty string or empty lists.
        val news = NativeNews(
            title,
            null,
            null,
            "",
            NewsContentType.IMG_GALLERY,
            dateLabel,
            null,
            null,
            emptyList(),
            null,
            listOf(photoAlbum),
            emptyList()
        )
        // The fragment receives the content view's scroll callbacks.
        binding.contentView.onScrollListener = this
        binding.contentView.load2(
            NewsContentViewConfig(news, lifecycle, service, this, null, null, { })
        )
    }
}
