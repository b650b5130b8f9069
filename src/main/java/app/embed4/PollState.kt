/*
 * Holds poll data with the chosen answer id and an optional extra answer. Equality and hashing use
 * only data and selectedId.
 */
package app.embed4

import poll.PollAnswer
import poll.PollData

class PollState(
        val data: PollData
) {

    /**
     * Left out of equals, hashCode and toString, so two states that differ only here compare
     * equal.
     */
    var extra: PollAnswer? = null
    var selectedId: Int = 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is PollState) {
            false
        } else {
            data == other.data && selectedId == other.selectedId
        }
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + selectedId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Poll(data=$data, selectedId=$selectedId)"
    }
}
