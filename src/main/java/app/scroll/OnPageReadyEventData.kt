/*
 * Payload of OnPageReadyEvent: the content view that received the page data, and that data.
 */
package app.scroll

data class OnPageReadyEventData(val source: BaseContentView, val pageData: PageData)
