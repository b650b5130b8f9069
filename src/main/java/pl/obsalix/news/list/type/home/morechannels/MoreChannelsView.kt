/*
 * Inflates the more-channels layout and wires its button to send a NewsClickEvent to a listener.
 * The button does nothing until setEventListener is called, and calling it again replaces the
 * earlier click listener.
 */
package pl.obsalix.news.list.type.home.morechannels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.obsalix.news.R
import pl.obsalix.news.list.NewsClickEvent
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.ObsalixButton

class MoreChannelsView : FrameLayout {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        LayoutInflater.from(context).inflate(R.layout.more_channels, this, true)
    }

    fun setEventListener(eventListener: NewsEventListener) {
        findViewById<ObsalixButton>(R.id.button).setOnClickListener(MoreChannelsClickListener(eventListener))
    }

    private class MoreChannelsClickListener(private val eventListener: NewsEventListener) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The clicked view is ignored, and the event carries no data about it.
            eventListener.onClickEvent(NewsClickEvent())
        }
    }
}
