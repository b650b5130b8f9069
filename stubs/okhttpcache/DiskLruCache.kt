// Stand-in for the OkHttp disk cache insides that its own fault-hiding sinks call (a: mark the
// journal as failed; Editor.a: detach the editor after a write error). The real
// okhttp3.internal.cache.DiskLruCache keeps these internal; they are reached only from
// app.callbacks.CallbackDispatcher kind 18 and app.callbacks2.ActionDispatcher kind 9, which no
// app code creates.
package okhttpcache

import java.io.IOException

class DiskLruCache {
    @JvmField
    var hasJournalErrors = false

    class Editor {
        @JvmField
        var detached = false

        companion object {
            @JvmStatic
            fun a(cache: DiskLruCache, editor: Editor, e: IOException?) {
                synchronized(cache) { editor.detached = true }
            }
        }
    }

    companion object {
        @JvmStatic
        fun a(cache: DiskLruCache, e: IOException) {
            cache.hasJournalErrors = true
        }
    }
}
