/*
 * Pairs a nullable work spec id with a required prerequisite id.
 */
package workdb

class Dependency(
    @JvmField
    val workSpecId: String?,
    @JvmField
    val prerequisiteId: String
)
