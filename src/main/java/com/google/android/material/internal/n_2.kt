package com.google.android.material.internal

import android.view.View

// Every kind behaves the same: request insets once the view is attached.
class n_2(@JvmField val c: Int) : View.OnAttachStateChangeListener {
    private fun a(view: View) {}

    override fun onViewAttachedToWindow(v: View) {
        // The listener removes itself first, so insets are requested only on the first attach.
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
