/*
 * Identifies one generation of a work spec by id and number.
 */
package workdb

data class WorkGenerationalId(
    @JvmField
    val workSpecId: String,
    @JvmField
    val generation: Int
)
