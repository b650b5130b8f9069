/*
 * Handles one news-toolbar button, chosen by actionType. Type 0 tracks the back event, calls the
 * back callback and pops the back stack. Type 1 tracks a share event and calls the share callback.
 * Any other value forwards the tap as a click on the read-aloud view.
 */
package app.toolbar

import android.view.View
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.ToolbarReadToMeView

// actionType 0: back, 1: share, otherwise: read aloud
class NewsToolbarClickListener constructor(private val toolbar: NewsToolbarView, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                Analytics.trackEvent(toolbar.backActionEvent)
                // The back callback runs before the back stack is popped, and the pop happens even
                // when no callback is set.
                toolbar.backClickListener?.invoke(view!!)
                com.google.android.play.core.appupdate.b_2.f(toolbar).popBackStack()
            }
            1 -> {
                Analytics.trackEvent(AnalyticsEvent.NEWS_SHARE)
                toolbar.shareClickListener?.invoke(view!!)
            }
            else -> {
                (toolbar.binding.readToMe as ToolbarReadToMeView).performClick()
            }
        }
    }
}
