// Stand-in for TaskCompletionSource's shrunk task field (play-services-tasks keeps it private):
// cancelling through it is left to the library.
package com.google.android.gms.tasks

val TaskCompletionSource<*>.a: TaskInsides
    get() = TaskInsides()

class TaskInsides {
    fun d() {
    }
}
