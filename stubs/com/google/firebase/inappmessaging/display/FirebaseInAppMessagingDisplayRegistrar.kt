// Stand-in for In-App Messaging Display's component registrar (not served by the registry): no
// display is built, so a() gives none. Only app.news.embed2.CallbackAdapter (its other kinds) calls
// it, which no app code does.
package com.google.firebase.inappmessaging.display

import com.google.firebase.components.ComponentContainer

class FirebaseInAppMessagingDisplayRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingDisplayRegistrar, container: ComponentContainer?): Any? = null
    }
}
