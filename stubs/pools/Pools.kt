// Stand-ins for the object pool the shrinker renamed (Glide's FactoryPools over a simple pool;
// reached only from TaggedHolder kind 0): acquire and release, with a fixed capacity.
package pools

interface Pool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
}

class SimplePool<T>(maxPoolSize: Int) : Pool<T> {
    private val pool = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size == 0) return null
        val instance = pool[--size] as T
        pool[size] = null
        return instance
    }

    override fun release(instance: T): Boolean {
        if (size == pool.size || (0 until size).any { pool[it] === instance }) return false
        pool[size++] = instance
        return true
    }
}
