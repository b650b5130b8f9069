// Stand-ins for Material's shrunk side sheet insides (its drag helper, state and settling call)
// that app.DispatchRunnable kind 23 touches: library code only.
package com.google.android.material.sidesheet

val SideSheetBehavior<*>.i: DragHelper?
    get() = null

val SideSheetBehavior<*>.h: Int
    get() = state

fun SideSheetBehavior<*>.s(targetState: Int) {
    state = targetState
}

class DragHelper {
    fun f(): Boolean = false
}
