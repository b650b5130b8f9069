/*
 * Connects the app to Firebase Cloud Messaging for push. initialize subscribes to the everybody
 * topic, and requestToken fetches the device's registration token. Each one passes its Task's
 * result, or its failure, to the matching callback.
 */
package u1

import android.content.Context
import app.functions.Callback2
import com.google.firebase.messaging.FirebaseMessaging
import functions.Action
import push.PushHelper

/** The Google push channel: Firebase Cloud Messaging, subscribed to the topic every device gets. */
class GmsChannelFactory : PushHelper {
    override fun initialize(context: Context, onFailure: Action, onSuccess: Callback2) {
        FirebaseMessaging.getInstance().subscribeToTopic("everybody")
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onFailure() }
    }

    override fun requestToken(context: Context, onFailure: Callback2, onSuccess: Callback2) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onFailure(it) }
    }
}
