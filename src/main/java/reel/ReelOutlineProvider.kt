package reel

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip
import pl.obsalix.news.R
import pl.obsalix.news.view.reel.ReelView

class ReelOutlineProvider(
    private val view: View,
    private val kind: Int
) : ViewOutlineProvider() {

    /**
     * The radius comes from the constructor's view, while the size comes from the view passed in.
     */
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                // The cast must hold: any other view type throws ClassCastException here.
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    // WARNING: Casting View to ReelView must always be valid if kind = 0
                    (this.view as ReelView).resources.getDimensionPixelSize(R.dimen.reelCornerRadius).toFloat()
                )
            }
            else -> {
                // WARNING: Casting View to Chip must always be valid if kind != 0
                (this.view as Chip).chipDrawable?.getOutline(outline) ?: outline.setAlpha(0f)
            }
        }
    }
}
