package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.insets.InsetsAction

/**
 * Applies window insets to a view through [listener].
 *
 * @param listener receives the view, the insets and the initial paddings
 * @param initialPadding view padding before adding windowInsets
 * @param initialMargin view margin before adding windowInsets
 * @param consumeInsets if true the insets are consumed after being applied
 */
class WindowInsetsApplier(
    @JvmField val listener: InsetsAction<View, WindowInsetsCompat, LocationService, LocationService, Unit>,
    @JvmField val initialPadding: LocationService,
    @JvmField val initialMargin: LocationService,
    @JvmField val consumeInsets: Boolean
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Called on every dispatch with the same stored initial values.
        listener.invoke(v, insets, initialPadding, initialMargin)
        // CONSUMED stops the insets reaching child views; otherwise they pass on unchanged.
        return if (consumeInsets) WindowInsetsCompat.CONSUMED else insets
    }
}
