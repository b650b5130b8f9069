// Stand-ins for a library's map-node factory under other names (library insides): only
// audio.control.AudioPlaybackController implements EntryFactory (create, createDefault).
package entries

import nodes.Node

interface EntryFactory {
    fun create(key: EntryKey, value: EntryValue?): Node

    fun createDefault(): Node
}

class EntryKey {
    companion object {
        @JvmField val DEFAULT = EntryKey()
    }
}

class EntryValue

class Entry(val key: EntryKey, val value: EntryValue?) : Node
