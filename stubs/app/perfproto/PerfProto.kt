// Stand-ins for Firebase Performance's shrunk trace protos (Performance is not served here;
// reached only from app.dispatch.DispatchRunnable kind 28).
package app.perfproto

enum class ProcessState { FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }

class TraceRecord(@JvmField val name: String)

class TraceBuilder(@JvmField val name: String) {
    fun g(): Any = TraceRecord(name)
}
