// Stand-ins for Glide's FactoryPools parts that the shrinker renamed (reached only from
// TaggedHolder kind 0): the factory, the poolable with its released mark, and the resetter.
package recycling

fun interface InstanceFactory<T> {
    fun create(): T
}

interface Poolable {
    fun getStateVerifier(): StateVerifier
}

class StateVerifier {
    @JvmField
    var isReleased = false
}

fun interface Resetter<T> {
    fun reset(instance: T)
}
