// Stand-in for androidx.webkit's shrunk WebMessagePort implementation (library insides).
package qe

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class i_2 {
    @JvmField
    var c: WebMessagePortBoundaryInterface? = null
}
