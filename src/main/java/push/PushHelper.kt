package push

import android.content.Context
import app.functions.Callback2
import functions.Action

/** A push service (Firebase Cloud Messaging or Huawei Push Kit) as the app drives it. */
interface PushHelper {
    /** Registers the device for the app's pushes. */
    fun initialize(context: Context, onFailure: Action, onSuccess: Callback2)

    /** Passes the device's push token to [onSuccess], or the error to [onFailure]. */
    fun requestToken(context: Context, onFailure: Callback2, onSuccess: Callback2)
}
