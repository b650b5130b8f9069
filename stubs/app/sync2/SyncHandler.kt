// Stand-in for a library's result callback and its options; reached only from
// app.callbacks.CallbackDispatcher kind 14, which no app code creates.
package app.sync2

interface SyncHandler {
    fun onResult(result: Any?)
}

class SyncOptions
