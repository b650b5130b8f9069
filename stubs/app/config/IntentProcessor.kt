// Stand-in for Firebase Messaging's shrunk intent processor (library insides reached only from
// app.dispatch.DispatchRunnable kind 20).
package app.config

import android.content.Intent

fun interface IntentProcessor {
    fun process(intent: Intent)
}
