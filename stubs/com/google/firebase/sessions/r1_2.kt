// Stand-in for a Firebase Sessions inside (session id generator; the library is not served here).
// Reached only from app.callbacks.DispatchingSupplier kind 18 and CallbackDispatcher kind 4.
package com.google.firebase.sessions

class r1_2 {
    fun a(current: Any?): Any? = current
}
