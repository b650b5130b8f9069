// Stand-in for a Firebase Sessions inside (session data; the library is not served here). Built
// only in app.callbacks.CallbackDispatcher kind 4.
package com.google.firebase.sessions

class m0(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
