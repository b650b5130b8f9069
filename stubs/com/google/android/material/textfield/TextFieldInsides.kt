// Stand-ins for Material's shrunk text field insides (clear-text and dropdown end icon delegates,
// TextInputLayout's edit text field) that app.DispatchRunnable kinds 20-22 and the app's
// ActionClickListener touch: library code posts those kinds.
package com.google.android.material.textfield

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

open class c_2 {
    @JvmField
    var i: EditText? = null

    open fun p() {
    }

    open fun s(visible: Boolean) {
    }
}

open class k(@JvmField val h: AutoCompleteTextView) {
    @JvmField
    var m = false

    open fun s(showing: Boolean) {
    }

    open fun t() {
    }
}

val TextInputLayout.t: View
    get() = editText ?: this

/** The password-toggle end icon delegate (ActionClickListener kind 11): f its edit text, p() refreshes the icon. */
open class v_2 {
    @JvmField
    val f: EditText? = null

    open fun p() {
    }
}
