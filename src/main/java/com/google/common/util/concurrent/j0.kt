package com.google.common.util.concurrent

import ads.AdPlace
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdSize
import insets.EmptyInsetsListener
import insets.InsetsPaddingListener
import insets.LocationService
import insets.WindowInsetsApplier

/**
 * The backend model's validation messages (a merged helper class): each check returns an error
 * message, or null when the value passes.
 */
object j0 {
    /** The latest list's ad places, at its positions 4 and 8 (ListTypeConfig). */
    @JvmField
    val c = AdPlace("/news/latest", "/rectangle_1", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    @JvmField
    val d = AdPlace("/news/latest", "/rectangle_2", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    /** The article's ad places: under the lead or first photo, under the third text, at the bottom. */
    @JvmField
    val ARTICLE_UNDER_LEAD_OR_FIRST_PHOTO = AdPlace("/news/article", "/rectangle_1", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    @JvmField
    val ARTICLE_UNDER_THIRD_TEXT = AdPlace("/news/article", "/rectangle_2", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    @JvmField
    val ARTICLE_BOTTOM = AdPlace("/news/article", "/rectangle_3", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    /** A photo gallery's ad places: between its photos and at its bottom. */
    @JvmField
    val GALLERY_BETWEEN_PHOTOS = AdPlace("/news/gallery", "/rectangle_1", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    @JvmField
    val GALLERY_BOTTOM = AdPlace("/news/gallery", "/rectangle_2", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    /** The ad place of the reels' ad pages (VideoRollAdapter). */
    @JvmField
    val REEL = AdPlace("/news/reels", "/rectangle", arrayListOf(AdSize.MEDIUM_RECTANGLE), 250, false)

    /** Every ad place kept here (the debug menu lists them). */
    @JvmStatic
    fun j(): List<Any> = listOf(
        c, d, ARTICLE_UNDER_LEAD_OR_FIRST_PHOTO, ARTICLE_UNDER_THIRD_TEXT, ARTICLE_BOTTOM,
        GALLERY_BETWEEN_PHOTOS, GALLERY_BOTTOM, REEL
    )

    /** Pads the view by the system bars' insets: always at the top, at the bottom when asked. */
    @JvmStatic
    fun d(view: View, applyBottomOffset: Boolean = false) {
        val listener = InsetsPaddingListener(true, applyBottomOffset, EmptyInsetsListener(0))
        ViewCompat.setOnApplyWindowInsetsListener(
            view, WindowInsetsApplier(listener, LocationService.paddingOf(view), LocationService.marginOf(view), false)
        )
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Moves the view clear of the system bars by its margins: always at the top, at the bottom when
     * asked; then hands the insets on to listener.
     */
    @JvmStatic
    fun e(view: View, applyBottomOffset: Boolean, listener: OnApplyWindowInsetsListener) {
        val margin = LocationService.marginOf(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = margin.top + bars.top
                if (applyBottomOffset) it.bottomMargin = margin.bottom + bars.bottom
                v.layoutParams = it
            }
            listener.onApplyWindowInsets(v, insets)
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** A required value: null, or an empty text, fails. */
    fun x(value: Any?, name: String): String? = value.x(name)

    /** A required object: null fails. */
    fun w(value: Any?, name: String): String? = value.w(name)

    /** A required list: null, or an empty one, fails. */
    fun y(value: Collection<*>?, name: String): String? = value.y(name)

    fun g(name: String): String = "$name cannot be empty"

    /** Wraps the error of a nested item, naming the item. */
    fun h(item: Any?, label: String, error: String): String = "$label $item is invalid: $error"
}

fun Any?.x(name: String): String? =
    if (this == null || (this is CharSequence && this.isEmpty())) "$name is required" else null

fun Any?.w(name: String): String? = if (this == null) "$name is required" else null

fun Collection<*>?.y(name: String): String? = if (this.isNullOrEmpty()) j0.g(name) else null
