// Stand-in for kotlinx.coroutines' scope coroutine (library insides reached only from
// concurrent.i0_2.z): completes with the state it is given.
package scope

open class Continuation2 {
    open fun resumeWith(result: Any?) {
    }

    open fun tryResume(state: Any?): Any? = state

    open fun cleanUp() {
    }
}
