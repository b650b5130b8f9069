/*
 * Connects the app to HMS Push Kit. initialize subscribes the device to the everybody topic.
 * requestToken starts a BlockThread around a DelegatingInvoker. fetchToken makes the blocking
 * token call and posts either outcome to the given Handler, so the callbacks run on that Handler's
 * thread.
 */
package app.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.location3.HmsFailureListener
import app.location3.HmsSuccessListener
import functions.Action
import app.functions.Callback2
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import push.PushHelper
import threads.BlockThread

/**
 * Implementacja helpera dla HMS PUSH (Huawai Push Kit)
 */
object HmsPushHelper : PushHelper {

    override fun initialize(context: Context,
                            onFailure: Action,
                            onSuccess: Callback2) {
        subscribeEverybodyTopic(context)
    }

    override fun requestToken(context: Context,
                              onFailure: Callback2,
                              onSuccess: Callback2) {
        // The app id is read from the AGConnect configuration key client/app_id, and the Handler
        // is bound to the main looper.
        val worker = BlockThread(DelegatingInvoker(
            context,
            AGConnectOptionsBuilder().build(context).getString("client/app_id"),
            Handler(Looper.getMainLooper()),
            onSuccess,
            onFailure
        ))
        worker.start()
    }

    fun subscribeEverybodyTopic(context: Context) {
        HmsMessaging.getInstance(context)
            .subscribe("everybody")
            .addOnSuccessListener(HmsSuccessListener())
            .addOnFailureListener(HmsFailureListener())
    }

    fun fetchToken(
        context: Context,
        appId: String?,
        handler: Handler,
        onFailure: Callback2,
        onSuccess: Callback2
    ) {
        val token: String? =
            try {
                // This is a blocking call with scope HCM; a null appId or a null token is passed
                // on unchanged.
                HmsInstanceId.getInstance(context).getToken(appId, "HCM")
            } catch (e: Exception) {
                handler.post { onFailure(e) }
                // Returning here keeps onSuccess from also being posted after a failure.
                return
            }
        handler.post { onSuccess(token) }
    }
}
