package binder

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.news.handlers.NewsEntryView
import app.viewbinding.ConstraintRootBinding
import app.viewbinding.LongTextOnPhotoNewsViewBinding
import functions.Action
import pl.obsalix.news.R

/**
 * The binder of a long news view: inflates the view's layout into it and gives its binding.
 * Kind 1 is the long text-on-photo view, kind 2 the long tile and kind 3 the weekly tile (both
 * laid out as a tile).
 */
class NewsViewBinder(private val view: NewsEntryView, private val kind: Int) : Action {
    override fun invoke(): Any? {
        val inflater = LayoutInflater.from(view.context)
        if (kind == 1) return LongTextOnPhotoNewsViewBinding.inflate(inflater, view)
        val root = inflater.inflate(R.layout.tile_news_view, view, false)
        view.addView(root)
        return ConstraintRootBinding(root as ConstraintLayout, kind)
    }
}
