/*
 * Satisfies the insets action type with a body that does nothing, so it can fill a delegate slot
 * without touching the view.
 */
package insets

import android.view.View
import androidx.core.graphics.Insets
import app.insets.InsetsAction

class EmptyInsetsListener(
    @JvmField val mode: Int
) :
    InsetsAction<View, Insets, LocationService, LocationService, Unit> {
    override fun invoke(
        view: View,
        windowInsets: Insets,
        initialPadding: LocationService,
        initialMargin: LocationService,
    ) {
        // Every mode leaves the view as it is.
    }
}
