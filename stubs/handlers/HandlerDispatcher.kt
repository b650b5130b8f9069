// Stand-in for the coroutines library's Handler dispatcher; reached only from
// app.callbacks2.ActionDispatcher kind 4, which no app code creates.
package handlers

import android.os.Handler

interface HandlerDispatcher {
    val handler: Handler
}
