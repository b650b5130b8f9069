// Stand-in for Firebase Messaging's service bind request (library insides reached only from
// TaskRunnable's time-out branch): the intent and the task it completes.
package app.dispatch2

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class IntentBindRequest(@JvmField val intent: Intent) {
    @JvmField
    val taskCompletionSource = TaskCompletionSource<Void?>()
}
