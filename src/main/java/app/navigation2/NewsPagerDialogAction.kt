/*
 * Runs one of three unrelated actions chosen by kind, casting owner and argument to the types that
 * branch needs. Kind 0 records analytics for a feed source, kind 1 forwards to
 * Http2Connection.ReaderRunnable.g, and any other kind handles a click in a location permission
 * dialog. A cast fails with ClassCastException if the values don't match the kind.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import ads.tracking.Analytics
import app.feed.FeedSource
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings
import pl.obsalix.news.LocationPermissionDialog
import pl.obsalix.news.news.NewsPagerFragment

class NewsPagerDialogAction(
        private val kind: Int,
        private val owner: Any?,
        private val argument: Any?,
        private val flag: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val f = owner as NewsPagerFragment
                val source = argument as FeedSource
                val activity = f.requireActivity()
                // Both calls use source.title, and flag is passed to trackChannel unchanged.
                Analytics.trackScreen(activity, source.title, "bJ5Fz5Pz9cqcdpJAgsWJl8PcHWyW0iMmbPRZKxpTMXX.j7")
                Analytics.trackChannel(source.title, flag)
                return Unit
            }
            1 -> {
                val reader = owner as Http2Connection.ReaderRunnable
                val settings = argument as Settings
                return Http2Connection.ReaderRunnable.g(reader, flag, settings)
            }
            else -> {
                val dialog = owner as LocationPermissionDialog
                val launcher = argument as h.b_2<String>
                // With no context the click is only logged. Otherwise flag chooses between
                // launching the fine location permission request and opening this app's details
                // page in system settings.
                if (dialog.context != null) {
                    if (flag) {
                        launcher.a("android.permission.ACCESS_FINE_LOCATION")
                    } else {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", dialog.requireContext().packageName, null)
                        dialog.startActivity(intent)
                    }
                } else {
                    xn.b_2.a.c("LocationPermissionDialog click context == null")
                }
                return Unit
            }
        }
    }

    /**
     * Fixes kind 0, the analytics branch, for use by the news pager.
     */
    constructor(f: NewsPagerFragment, source: FeedSource, isInit: Boolean) : this(0, f, source, isInit)
}
