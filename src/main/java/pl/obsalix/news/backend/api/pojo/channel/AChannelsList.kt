/*
 * Wraps the "feeds" array and filters it. processAndValidate validates every channel, logs and
 * drops each invalid one, and keeps the rest in validChannels. It fails only when the input is
 * null or empty, or when no channel survives.
 */
package pl.obsalix.news.backend.api.pojo.channel

import com.google.gson.annotations.SerializedName
import app.api.Validatable
import app.log.Logger

class AChannelsList(
    @field:SerializedName("feeds")
    private val rawChannels: List<AChannel>? = null
) : Validatable {

    @Transient
    lateinit var validChannels: ArrayList<AChannel>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AChannelsList) return false

        if (rawChannels != other.rawChannels) return false

        return true
    }

    override fun hashCode(): Int {
        return rawChannels?.hashCode() ?: 0
    }

    override fun processAndValidate(): String? {
        if (rawChannels.isNullOrEmpty()) {
            return "Field feeds must not be empty"
        }

        val valids = ArrayList<AChannel>()

        for (channel in rawChannels) {
            val error = channel.processAndValidate()
            if (error != null) Logger.warn("Channel $channel is not valid, reason [$error]")
            if (error == null) {
                valids.add(channel)
            }
        }

        // Assigned on every path past the empty check, even when every channel failed. After the
        // early return for a null or empty list it stays uninitialized, and reading it then
        // throws.
        validChannels = valids
        return if (valids.isEmpty()) "Valid channels can't be empty" else null
    }

    override fun toString(): String = "AChannelsList(rawChannels=$rawChannels)"
}
