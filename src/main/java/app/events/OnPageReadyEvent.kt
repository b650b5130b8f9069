/*
 * Wraps page data in a ready event. equals compares the page data, and hashCode uses the page
 * data's hash, so equal events also hash the same.
 */
package app.events

import app.navigation2.EventWrapper
import app.scroll.OnPageReadyEventData

/**
 * @param pageData news Page Data
 */
class OnPageReadyEvent(val pageData: OnPageReadyEventData) : EventWrapper(pageData, 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPageReadyEvent) return false

        if (pageData != other.pageData) return false

        return true
    }

    override fun hashCode(): Int {
        return pageData.hashCode()
    }

    override fun toString(): String {
        return "OnPageReadyEvent(pd=$pageData)"
    }
}
