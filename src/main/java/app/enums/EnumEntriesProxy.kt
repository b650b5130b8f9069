package app.enums

import app.transition.EnumEntries
import java.io.Serializable

/**
 * Serialized form of [EnumEntriesList2]; keeps only the enum class and rebuilds the entries from its constants.
 */
class EnumEntriesProxy(entries: Array<out Enum<*>>) : Serializable {
    /**
     * Only the enum class is serialized. The entries are rebuilt from its current constants on
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass = entries::class.java.componentType!! as Class<Enum<*>>

    private fun readResolve(): Any {
        return EnumEntries.of(enumClass.enumConstants)
    }

    companion object {
        /**
         * A fixed UID keeps the stream form independent of the computed default.
         */
        private const val serialVersionUID: Long = 0L
    }
}
