// Stand-ins for a library's shrunk event handlers (library insides reached only from
// app.DispatchRunnable kind 28 and its default branch).
package f

class j_2 {
    @JvmField
    var e: Runnable? = null
}

class m_2 {
    companion object {
        @JvmStatic
        fun a(handler: m_2) {
        }
    }
}
