// Stand-in for kotlinx.coroutines' undispatched start (library insides reached only from
// concurrent.i0_2.z): runs the block at once in the caller's thread.
package starter

import functions.Accessible

object CoroutineStarter {
    @JvmStatic
    fun startUndispatched(block: Accessible, receiver: Any?, completion: Any?): Any? =
        block.invoke(receiver, completion)
}
