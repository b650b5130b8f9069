// Stand-in for Firebase in-app messaging's analytics connector holder (the library is not served
// here); reached only from app.dispatch3.CallbackHolder.subscribe, which no app code runs.
package messaging

interface AnalyticsConnection {
    fun registerListener(origin: String, listener: Any): Any?
}

class AnalyticsBinder(@JvmField val connector: AnalyticsConnection) {
    @JvmField
    var handle: Any? = null
}
