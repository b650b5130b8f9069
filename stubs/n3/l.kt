// Stand-in for a library's shrunk stream helper (library insides reached only from
// app.DispatchRunnable kind 13): closes the stream.
package n3

import java.io.InputStream

object l {
    @JvmStatic
    fun b(stream: InputStream) {
        stream.close()
    }
}
