/*
 * Extension properties on NewsPagerFragment, each handing back a function bound to the fragment.
 * They build the pager view binding, rebind the visible news page, start the feed once the current
 * news loads, show an error state with retry, and subscribe a completable wrapping TtsInitializer.
 * The success and error paths both hide the loader first. Most of them read binding with !!, so
 * they only work while the fragment holds a NewsPagerBinding.
 */
package app.navigation2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.DispatchAction
import app.feed.FeedSource
import app.news.embed2.CallbackAdapter
import app.news.embed2.MappingFunction
import app.pager.currentNewsView
import app.values.ValueList
import app.viewbinding.HeaderLoaderBinding
import app.viewbinding.NewsPagerBinding
import app.viewbinding.PartViewBinding
import com.google.android.play.core.appupdate.b_2
import com.google.common.util.concurrent.i0_2
import io.reactivex.internal.observers.g_2
import io.reactivex.internal.operators.completable.c_2
import pl.obsalix.news.R
import pl.obsalix.news.news.NewsPagerFragment
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.InfoView
import pl.obsalix.news.view.component.content.NewsView
import tts.TtsInitializer

// Inflates the pager layout and binds its required child views.
internal val NewsPagerFragment.viewGroupInflater
    get() = fun(group: ViewGroup): NewsPagerBinding {
        // The layout is inflated without attaching it to group.
        val view = layoutInflater.inflate(R.layout.fragment_news_pager, group, false)
        // missingId always holds the id of the lookup in progress, so when any lookup returns null
        // the exception below names that exact view. For example, if errorView and loader are
        // found but newsToolbar is not, the message ends with the resource name of
        // R.id.newsToolbar.
        var missingId = R.id.errorView
        val errorView = b_2.e(view, R.id.errorView) as InfoView?
        if (errorView != null) {
            missingId = R.id.loader
            val loaderView = b_2.e(view, R.id.loader)
            if (loaderView != null) {
                val loader = HeaderLoaderBinding.bind(loaderView)
                missingId = R.id.newsToolbar
                val toolbarView = b_2.e(view, R.id.newsToolbar)
                if (toolbarView != null) {
                    val toolbar = toolbarView as NewsToolbarView
                    val toolbarBinding = PartViewBinding(toolbar, toolbar, 16)
                    missingId = R.id.pager
                    val pager = b_2.e(view, R.id.pager) as ViewPager2?
                    if (pager != null) {
                        missingId = R.id.videoFullScreenContainer
                        val container = b_2.e(view, R.id.videoFullScreenContainer) as FrameLayout?
                        if (container != null) {
                            // The root view is cast to ConstraintLayout, so a layout with any
                            // other root type fails here with ClassCastException.
                            return NewsPagerBinding(view as ConstraintLayout, errorView, loader, toolbarBinding, pager, container)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

/**
 * The View argument is ignored. The page shown is read from the pager on each call, and nothing is
 * bound when no NewsView is current.
 */
internal val NewsPagerFragment.pagerChangeListener
    get() = { _: View ->
        val pager = (binding!! as NewsPagerBinding).pager
        val newsView = pager.currentNewsView as NewsView?
        if (newsView != null) {
            bindNewsView(newsView)
        }
    }

internal val NewsPagerFragment.initCurrentNews
    get() = fun(source: FeedSource?) {
        (binding!! as NewsPagerBinding).loader.loader.visibility = View.GONE

        // source must be non-null. The copied source goes to subscribeFeed together with a kind-0
        // NewsPagerDialogAction built with isInit true, which records screen and channel analytics
        // for the source that was passed in.
        subscribeFeed(FeedSource.copyWith(source!!, false, 3), NewsPagerDialogAction(this, source, true))
    }

internal val NewsPagerFragment.initCurrentNewsError
    get() = fun(exception: Throwable?) {
        (binding!! as NewsPagerBinding).loader.loader.visibility = View.GONE

        b_2.h(14, null, exception!!)

        (binding!! as NewsPagerBinding).errorView.setIcon(R.drawable.ic_info_loading_error_icon)
        val errorView = (binding!! as NewsPagerBinding).errorView
        // One retry action serves both the icon tap and the button, so either one hides the error
        // view and calls reloadNews.
        val retry = NewsPagerErrorAction(this, 0)
        errorView.defaultIcon.setOnClickListener { retry() }
        errorView.setButtonAction(R.string.info_loading_error_ok) { retry() }

        val infoView = (binding!! as NewsPagerBinding).errorView
        // A known status code gets the server error message instead of the generic texts
        val statusCode = i0_2.s(exception)
        if (statusCode != null) {
            val message = infoView.context.getString(R.string.generalServerErrorMsg, statusCode)
            val infoBinding = infoView.binding
            (infoBinding.title as TextView).text = message
            (infoBinding.description as TextView).setText(R.string.retry_later)
        } else {
            infoView.setTexts(R.string.info_loading_error_title, R.string.info_loading_error_desc)
        }

        // The view is shown only after its icon, listeners and texts are set, so it appears
        // already filled in.
        infoView.visibility = View.VISIBLE
    }

internal val NewsPagerFragment.speakNewsAction
    get() = fun(newsList: ValueList?) {
        // A null list throws NullPointerException here, and ttsHelper!! below throws the same way,
        // both before anything is subscribed.
        newsList!!
        val completable = c_2(c_2(TtsInitializer(ttsHelper!!), 0), 5)
        val onComplete = DispatchAction(13, this, newsList)
        val onError = CallbackAdapter(MappingFunction(5), 21)
        val observer = g_2(onError, onComplete)
        completable.c(observer)
        disposables.b(observer)
    }
