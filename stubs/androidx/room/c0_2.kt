// Stand-in for Room's shrunk serial executor (library insides reached only from
// app.dispatch.DispatchRunnable kinds 2 and 6): a() schedules its next task.
package androidx.room

open class c0_2 {
    open fun a() {
    }
}
