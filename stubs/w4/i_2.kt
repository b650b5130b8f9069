// Stand-in for androidx.emoji2's shrunk metadata list reader (library insides reached only from
// app.DispatchRunnable kind 12): keeps the buffer it is given.
package w4

import java.nio.ByteBuffer

object i_2 {
    @JvmStatic
    fun w(buffer: ByteBuffer): Any = buffer
}
