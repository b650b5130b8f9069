// Stand-ins for androidx.webkit's shrunk insides that app.delegate.MultiDelegate names in its own
// package: the JavaScript reply proxy and the web view feature check (library code only).
package app.delegate

class f_2(@JvmField val boundary: Any?)

class m_2 {
    fun b(): Boolean = false

    companion object {
        @JvmField
        val a = m_2()
    }
}
