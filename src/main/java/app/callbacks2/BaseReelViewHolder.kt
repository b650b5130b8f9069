package app.callbacks2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of the reels pager: a reel or an ad. The adapter pauses and releases every live holder. */
abstract class BaseReelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun release() {}

    open fun pause() {}
}
