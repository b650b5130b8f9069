// Stand-in for Play services tasks' cancellation handle (library insides reached only from
// TaggedHolder's onComplete): the target that a cancelled task cancels.
package app.media

class CancellationHandle(@JvmField val target: Target) {
    fun interface Target {
        fun cancel(reason: Any?)
    }
}
