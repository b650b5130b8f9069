/*
 * Acts as a one-argument function whose job is chosen by kind, and the argument type depends on
 * that job. Kind 0 logs a Throwable from the channel's auto refresh, kind 1 writes the channel
 * title into an ObsalixTextView, and any other kind sets up an ObsalixCategoryHeaderView. Every
 * path returns Unit, and an argument of the wrong type fails its cast with ClassCastException.
 */
package app.feed

import app.feed.FeedSource
import com.google.common.util.concurrent.i0_2
import app.theme.ColorParser as DisplayMode
import app.log.Logger
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView
import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView
import extensions.setTopMargin

class ChannelViewBinder(
    val channel: FeedSource,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val throwable = p1 as Throwable
                val msg = "Channel ${channel.sourceId} auto refresh"
                // When i0_2.v accepts the error, only its message is logged with the "Network
                // error" format; otherwise Logger.logError receives the whole Throwable.
                if (i0_2.v(throwable)) {
                    Logger.logFormatted(
                        "%s: Network error:%s",
                        msg,
                        throwable.message
                    )
                } else {
                    Logger.logError(throwable, msg)
                }
                return Unit
            }
            1 -> {
                val obsalixTextView = p1 as ObsalixTextView
                obsalixTextView.text = channel.title
            }
            else -> {
                val view = p1 as ObsalixCategoryHeaderView
                view.setText(channel.title)
                view.setTopMargin(view.resources.getDimensionPixelSize(R.dimen.margin20))
                val context = view.context
                val colors = channel.layout.colors
                // The divider takes the first highlight color from the channel layout, using the
                // dark variant when DisplayMode.isDarkMode reports dark mode for the view's
                // context.
                val color = if (DisplayMode.isDarkMode(context))
                    colors.colorHighlight1Dark
                else
                    colors.colorHighlight1Light
                view.setHeaderDividerColor(color)
            }
        }
        return Unit
    }
}
