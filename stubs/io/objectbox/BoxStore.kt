// Stand-in for ObjectBox's store (its native library is served for x86-64 Linux only and not for
// Arm): the app's entities are kept in memory, one box per entity class, the same on every machine.
package io.objectbox

class BoxStore {
    private val boxes = HashMap<Class<*>, Box<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> boxFor(entityClass: Class<T>): Box<T> = synchronized(boxes) { boxes.getOrPut(entityClass) { Box<T>() } as Box<T> }

    fun runInTx(runnable: Runnable) = synchronized(this) { runnable.run() }
}
