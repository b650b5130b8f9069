// Stand-in for Firebase In-App Messaging's display controller under a shrunk name (the registry does
// not serve In-App Messaging): only app.news.embed2.CallbackAdapter kind 4 names it, which no app
// code creates; no message is ever triggered here.
package messaging

class InAppMessagingController(@JvmField var display: Display?, @JvmField val callbacksFactory: CallbacksFactory) {
    fun interface Display {
        fun displayMessage(message: Any?, callbacks: Any?)
    }

    class CallbacksFactory(
        @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
        @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Any?,
    )
}
