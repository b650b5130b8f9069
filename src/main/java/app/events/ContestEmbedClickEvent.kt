/*
 * Wraps a clicked contest embed in an event. Two events are equal when their embeds are equal, and
 * the hash uses only the embed's url.
 */
package app.events

import app.embed2.ContestEmbed
import app.navigation2.EventWrapper

class ContestEmbedClickEvent(val embed: ContestEmbed) : EventWrapper(embed, 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContestEmbedClickEvent) return false

        if (embed != other.embed) return false

        return true
    }

    override fun hashCode(): Int {
        // Only the url is hashed, so events whose embeds share a url fall into the same hash
        // bucket.
        return embed.url.hashCode()
    }

    override fun toString(): String {
        return "ContestEmbedClickEvent(embed=$embed)"
    }
}
