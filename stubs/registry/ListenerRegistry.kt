// Stand-in for a listener registry that the shrinker renamed (reached only from TaggedHolder's
// register()): listeners by key.
package registry

class ListenerRegistry {
    @JvmField
    val listenersByKey = HashMap<String?, MutableSet<Any?>>()
}
