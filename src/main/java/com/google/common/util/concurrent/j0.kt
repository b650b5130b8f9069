package com.google.common.util.concurrent

import android.view.View
import androidx.core.view.ViewCompat
import insets.EmptyInsetsListener
import insets.InsetsPaddingListener
import insets.LocationService
import insets.WindowInsetsApplier

/**
 * The backend model's validation messages (a merged helper class): each check returns an error
 * message, or null when the value passes.
 */
object j0 {
    /** Pads the view by the system bars' insets: always at the top, at the bottom when asked. */
    @JvmStatic
    fun d(view: View, applyBottomOffset: Boolean = false) {
        val listener = InsetsPaddingListener(true, applyBottomOffset, EmptyInsetsListener(0))
        ViewCompat.setOnApplyWindowInsetsListener(
            view, WindowInsetsApplier(listener, LocationService.paddingOf(view), LocationService.marginOf(view), false)
        )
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
