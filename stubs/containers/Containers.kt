// The androidx.collection maps under the names the transition insides use: IndexedMap is an
// ArrayMap with its entry count, LongKeyedArray is LongSparseArray. Reached only from
// app.transition.TransitionListener mode 0 (androidx.transition's insides).
package containers

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap

class IndexedMap<K, V> : ArrayMap<K, V> {
    constructor() : super()

    constructor(map: SimpleArrayMap<K, V>) : super(map)

    val entryCount: Int
        get() = size
}

typealias LongKeyedArray<V> = LongSparseArray<V>
