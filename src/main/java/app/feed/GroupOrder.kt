/*
 * Value type pairing a group id with an enabled flag, compared and hashed on both fields, so
 * GroupOrder("a", true) differs from GroupOrder("a", false).
 */
package app.feed

class GroupOrder(val groupId: String, val isEnabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupOrder) return false

        if (groupId != other.groupId) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupOrder(groupId=$groupId, isEnabled=$isEnabled)"
    }

}
