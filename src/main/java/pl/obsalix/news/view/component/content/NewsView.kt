/*
 * Hosts one news content view in a frame and switches between a shimmer loader, an error view with
 * retry and the loaded content. A load starts from loadNews directly or from the list's END load
 * state in onStateChanged. loadNews drops the old content and subscription, fetches the item on
 * the io scheduler and builds the content view on the main thread. The content's saved state goes
 * through SaveState: onSaveInstanceState captures it, onRestoreInstanceState keeps it in
 * savedState and the next loadNews hands it to the new view.
 */
package pl.obsalix.news.view.component.content

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import com.google.android.play.core.appupdate.b_2
import databinding.NewsViewBinding
import app.events.Destroyable2 as Destroyable
import app.events.PageViewListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import pl.obsalix.news.R
import pl.obsalix.news.view.component.InfoView
import app.scroll.BaseContentView
import app.scroll.LoadState as ContentLoadState
import app.scroll.NewsViewConfig
import app.scroll.PageData
import app.scroll.PageScrollData
import app.support2.Share as ShareData
import v1.LoadState
import v1.LoadType
import v1.PlayerListener
import v1.removeLoadStateListener

class NewsView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), Destroyable, PageViewListener, PlayerListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Pairs the content view's own state with the frame's state; viewState goes to the superclass,
     * and writeToParcel writes pageState before viewState, the order SaveStateCreator reads them
     * back in.
     */
    class SaveState(
        val pageState: Parcelable?,
        val viewState: Parcelable?
    ) : View.BaseSavedState(viewState) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(pageState, flags)
            dest.writeParcelable(viewState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }
    }
    private val binding = NewsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val disposables = CompositeDisposable()

    /**
     * Represents the attached content View.
     */
    var pageContent: BaseContentView? = null

    /**
     * Used to keep the content view's saved state during screen orientation changes.
     */
    private var savedState: Parcelable? = null

    /**
     * Must be set before loadNews runs, since the list, repository, url and platform are read
     * through it with !!.
     */
    var config: NewsViewConfig? = null

    /**
     * Within this class, showLoading sets LOADING and showError sets ERROR.
     */
    var loadState: ContentLoadState = ContentLoadState.LOADING

    init {
        binding.errorView.setIcon(R.drawable.ic_info_loading_error_icon)
        // Applies the app's horizontal margins to the loader placeholders.
        for (view in binding.newsContentLoaderView.loaderContainer.children.filter { it !is Guideline }) {
            // Each non-Guideline child of the loader container must carry
            // ConstraintLayout.LayoutParams or this cast throws; the margins are written into the
            // existing params object.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins)
            params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins)
        }
    }

    /**
     * Reacts to the end loading state of the list: shows the loading or the retryable error state,
     * otherwise loads the news.
     */
    override fun onStateChanged(type: LoadType, state: LoadState, throwable: Throwable?) {
        if (type == LoadType.END) {
            when (state) {
                LoadState.LOADING -> showLoading()
                // throwable is asserted non-null, so a RETRYABLE_ERROR report without one throws;
                // the icon and the button both retry through loadNews.
                LoadState.RETRYABLE_ERROR ->
                    showError(throwable!!).also {
                        with(binding.errorView) {
                            getDefaultIcon().setOnClickListener { loadNews() }
                            setButtonAction(R.string.info_loading_error_ok) { loadNews() }
                        }
                    }
                else -> loadNews()
            }
        }
    }

    /**
     * Loads the news for the configured url and platform and shows it in a content view.
     */
    fun loadNews() {
        // Stops listening to the list first, so a later END state does not start a second load.
        config!!.list?.removeLoadStateListener(this)
        with(binding.errorView) {
            getDefaultIcon().setOnClickListener { loadNews() }
            setButtonAction(R.string.info_loading_error_ok) { loadNews() }
        }
        showLoading()
        // Removes any earlier content view and clears pending subscriptions, so a stale response
        // cannot add a second view; clear, unlike dispose, keeps disposables usable for the add
        // below.
        destroy()
        disposables.add(
            config!!.newsRepository.getNews(config!!.url, config!!.platform)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item ->
                    val view = BaseContentView.create(this, item, config!!, savedState)
                    // Runs on the main thread; savedState from the last restore is passed on every
                    // load, since nothing here resets it.
                    addView(view)
                    pageContent = view
                }) {
                    showError(it)
                    with(binding.errorView) {
                        getDefaultIcon().setOnClickListener { loadNews() }
                        setButtonAction(R.string.info_loading_error_ok) { loadNews() }
                    }
                }
        )
    }

    override fun pause() {
        pageContent?.pause()
    }

    /**
     * loadNews also calls this as a reset; with no content attached it only clears the
     * subscriptions.
     */
    override fun destroy() {
        pageContent?.apply {
            destroy()
            this@NewsView.removeView(this)
            pageContent = null
        }
        disposables.clear()
    }

    override fun resume() {
        pageContent?.resume()
    }

    /**
     * Displays the error state after a failed loading process.
     */
    private fun showError(throwable: Throwable) {
        // Hides the loader with GONE, while showLoading hides the error view with INVISIBLE.
        loadState = ContentLoadState.ERROR
        binding.newsContentLoaderView.shimmerLoader.visibility = View.GONE
        with(binding.errorView) {
            setTexts(R.string.info_loading_error_title, R.string.generalServerErrorMsg)
            visibility = View.VISIBLE
        }
        b_2.h(14, null, throwable)
    }

    /**
     * Displays the loading state.
     */
    private fun showLoading() {
        loadState = ContentLoadState.LOADING
        with(binding.errorView) {
            visibility = View.INVISIBLE
        }
        binding.newsContentLoaderView.shimmerLoader.visibility = View.VISIBLE
    }

    /**
     * Returns the attached content view's current [PageData] representation object.
     */
    val pageData: PageData? get() = pageContent?.pageData

    /**
     * Returns the attached content view's current [PageScrollData] representation object.
     */
    val pageScrollData: PageScrollData? get() = pageContent?.pageScrollData

    /**
     * Returns the attached content view's current [ShareData] representation object.
     */
    fun getShare(): ShareData? = pageContent?.getShare()
    /**
     * Throws if the state is not a SaveState; the page state is only held here and reaches the
     * content at the next loadNews.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) = (state as SaveState).let {
        super.onRestoreInstanceState(it.superState)
        savedState = it.pageState
    }

    /**
     * pageState is null when no content view is attached.
     */
    public override fun onSaveInstanceState() =
        SaveState(pageContent?.saveState(), super.onSaveInstanceState())
}
