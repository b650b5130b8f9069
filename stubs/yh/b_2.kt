// Stand-in for androidx.webkit's shrunk boundary reflection helper (library insides): hands on to
// BoundaryInterfaceReflectionUtil.castToSuppLibClass.
package yh

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

object b_2 {
    @JvmStatic
    fun <T : Any> d(type: Class<T>, handler: InvocationHandler?): Any? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass<T>(type, handler)
}
