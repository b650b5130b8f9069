// Stand-in for androidx.core's shrunk font info (library insides reached only from
// app.DispatchRunnable kind 12): the font's uri and result code.
package r0

import android.net.Uri

class h_2(@JvmField val a: Uri, @JvmField val f: Int)
