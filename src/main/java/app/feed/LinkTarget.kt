package app.feed

/**
 * url stays null when the object is built with the no-arg constructor.
 */
class LinkTarget() {

    var url: String? = null

    constructor(rawType: ChannelSortOrder, url: String?) : this() {
        // Latest and category channels carry no link
        if (rawType != ChannelSortOrder.LATEST && rawType != ChannelSortOrder.CATEGORY) {
            // Other types require a url, and a null one throws here.
            this.url = url!!
        }
    }
}
