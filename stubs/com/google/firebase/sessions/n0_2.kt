// Stand-in for a Firebase Sessions inside (the session data serializer; the library is not served
// here). Reached only from app.callbacks.CallbackDispatcher kind 4.
package com.google.firebase.sessions

class n0_2(@JvmField val a: r1_2)
