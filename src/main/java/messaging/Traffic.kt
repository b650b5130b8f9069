package messaging

/** A message of the IWA traffic protocol, sent to the collector as JSON. */
interface Traffic {
    fun getType(): MessageType

    /** Whether the collector needs a page view open before it takes this message. */
    fun requiresPageView(): Boolean
}
