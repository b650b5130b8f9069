// Stand-ins for Firebase In-App Messaging's message model under shrunk names (not served by the
// registry); only app.news.embed2.CallbackAdapter kind 4 names them, which no app code creates.
package model

class TriggeredMessage(@JvmField val message: Any?, @JvmField val triggeringEvent: String?)

class RateLimit
