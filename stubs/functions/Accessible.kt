// Stand-in for the suspend block type of kotlinx.coroutines' undispatched start (library insides
// reached only from concurrent.i0_2.z).
package functions

fun interface Accessible {
    fun invoke(receiver: Any?, completion: Any?): Any?
}
