// Stand-ins for Material's shrunk date picker insides (the date text watcher and its UTC calendar
// helper) that app.dispatch.DispatchRunnable kind 13 touches: library code only.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

open class h_2(@JvmField val c: TextInputLayout, @JvmField val r: DateFormat) {
    open fun a() {
    }
}

object h0_2 {
    @JvmStatic
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
