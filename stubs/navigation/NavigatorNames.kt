// Stand-in for androidx Navigation's cache of navigator names (NavigatorProvider's insides), read
// by concurrent.i0_2.t.
package navigation

object NavigatorNames {
    @JvmField
    val cache = HashMap<Class<*>, String>()
}
