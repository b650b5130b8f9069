/*
 * Pads a view's top and bottom, each only if its flag is set, by the system insets picked with a
 * fixed type mask, then hands the view and those extracted insets on to a delegate.
 */
package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.insets.InsetsAction

class InsetsPaddingListener(
    @JvmField val padTop: Boolean,
    @JvmField val padBottom: Boolean,
    @JvmField val delegate: InsetsAction<View, Insets, LocationService, LocationService, Unit>
) : InsetsAction<View, WindowInsetsCompat, LocationService, LocationService, Unit> {
    override fun invoke(
        view: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: LocationService,
        initialMargin: LocationService,
    ) {
        // Type mask of the inset kinds the padding follows.
        val insets = windowInsets.getInsets(647)
        // Starting from the initial padding rather than the current one keeps repeated calls from
        // piling up: a top of 8 with an inset of 24 stays 32 each time.
        view.setPadding(
            initialPadding.left,
            initialPadding.top + (if (padTop) insets.top else 0),
            initialPadding.right,
            initialPadding.bottom + if (padBottom) insets.bottom else 0,
        )
        delegate.invoke(view, insets, initialPadding, initialMargin)
    }
}
