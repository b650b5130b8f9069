// Stand-in for the Facebook app-events logger's statics as the shrinker named them (reached only
// from DispatchTask kind 9): the flush behaviour.
package pe

import u4.j_2

object c_2 {
    @JvmStatic
    fun q(): j_2 = j_2.AUTO
}
