// Stand-in for In-App Messaging's component registrar (not served by the registry): a() gives the
// component it builds, the In-App Messaging stand-in. Only app.news.embed2.CallbackAdapter kind 5
// calls it, which no app code creates.
package com.google.firebase.inappmessaging

import com.google.firebase.components.ComponentContainer

class FirebaseInAppMessagingRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingRegistrar, container: ComponentContainer?): Any? =
            FirebaseInAppMessaging.getInstance()
    }
}
