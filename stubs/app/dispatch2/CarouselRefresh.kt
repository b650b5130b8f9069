// Stand-in for CarouselLayoutManager's private keyline refresh (B0 as the shrinker named it;
// reached only from TaskRunnable kind 16): a new layout recomputes the keylines.
package app.dispatch2

import com.google.android.material.carousel.CarouselLayoutManager

internal fun CarouselLayoutManager.B0() = requestLayout()
