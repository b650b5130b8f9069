// Stand-in for a library's shrunk deep link handler (library insides reached only from
// app.dispatch.DispatchRunnable kind 8).
package app.links

import android.net.Uri

open class UriHandler {
    @JvmField
    var busy = false

    open fun handle(uri: Uri) {
    }
}
