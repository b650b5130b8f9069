/*
 * One callback class serves both outcomes of ChannelNewsView's feed load, chosen by kind: 0
 * handles the loaded list and any other value handles an error.
 */
package app.scroll

import pl.obsalix.news.view.component.ChannelNewsRecyclerView

class ChannelViewCallback(
    val channelView: ChannelNewsView,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val channelView = this.channelView
        when (kind) {
            0 -> {
                // Submits the items to the internal adapter and attaches it. It then restores a
                // pending savedState once and clears it.
                val items = value as v1.ValueList<*>
                val binding = channelView.binding
                val internalAdapter = (binding.toolbar as ChannelNewsRecyclerView).internalAdapter!!
                internalAdapter.s.c(items, null)

                (channelView.binding.toolbar as ChannelNewsRecyclerView).attachInternalAdapter()
                val state = channelView.savedState
                if (state != null) {
                    (channelView.binding.toolbar as ChannelNewsRecyclerView).onRestoreInstanceState(state)
                    channelView.savedState = null
                }

                val config = channelView.config2
                config.onLoadCompleted.invoke()
            }
            else -> {
                // The error path also calls onLoadCompleted, so the owner stops waiting whether
                // the load succeeds or fails.
                val error = value as Throwable
                com.google.android.play.core.appupdate.b_2.h(14, null, error)
                val config = channelView.config2
                config.onLoadCompleted.invoke()
            }
        }
    }
}
