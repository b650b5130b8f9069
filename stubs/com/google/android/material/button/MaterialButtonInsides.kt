// Stand-ins for Material's shrunk button insides: the pressed-change listener interface that
// app.delegate.MultiDelegate implements, and the button's posted update (app.DispatchRunnable
// kind 19), library code only.
package com.google.android.material.button

interface b_2

fun MaterialButton.a() {
}
