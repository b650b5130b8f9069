package invoker

import androidx.fragment.app.Fragment
import areas.AreaViewHolder
import pl.obsalix.news.R

/**
 * A no-argument action chosen by kind: 4 gives the column count of a regular channel list (its fragment's resources), 6
 * starts dragging the area row of its holder, 7 is the recommended-news click of an article
 * (BaseNewsFragment runs it before opening the news; this version gives it nothing more to do).
 * The location clients take one to run once the location settings are satisfied.
 */
class SwitchingInvoker(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> (target as Fragment).resources.getInteger(R.integer.regularChannelColumnCount)
        6 -> (target as AreaViewHolder).run { onDragListener.onStartDrag(this) }
        else -> Unit
    }
}
