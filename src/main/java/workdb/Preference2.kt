/*
 * Holds a key with an optional long value and prints itself as Preference.
 */
package workdb

data class Preference2(
    @JvmField
    val key: String,
    @JvmField
    val value: Long?
) {
    override fun toString(): String {
        return "Preference(key=" + key + ", value=" + value + ")"
    }
}
