/*
 * A channel row that inflates its layout once and, on each bind, shows the channel title and
 * enabled state. A long press on the handle starts a drag, and a tap on the row is reported as a
 * channel-selected event.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import pl.obsalix.news.R
import pl.obsalix.news.backend.model.ChannelItem
import pl.obsalix.news.channel.ChannelSelectedEvent
import app.navigation2.NewsEventListener

class ChannelItemView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.channel_view, this, true)
    }

    fun bind(data: ChannelItem, eventListener: NewsEventListener, onDrag: () -> Unit, onCheckChanged : (ChannelItem) -> Boolean) {
        findViewById<TextView>(R.id.title).text = data.channel.title
        findViewById<SwitchCompat>(R.id.categorySwitch).isChecked = data.enabled
        findViewById<AppCompatImageButton>(R.id.dragView).setOnLongClickListener {
            onDrag()
            // Returning false leaves the long click unconsumed, so other handling of the press can
            // still run.
            false
        }
        findViewById<SwitchCompat>(R.id.categorySwitch).setOnClickListener {
            // The switch ends up showing whatever onCheckChanged returns, so the callback can undo
            // a toggle by returning the old state.
            findViewById<SwitchCompat>(R.id.categorySwitch).isChecked = onCheckChanged(data)
        }

        setOnClickListener {
            eventListener.onEvent(ChannelSelectedEvent(data))
        }
    }

}
