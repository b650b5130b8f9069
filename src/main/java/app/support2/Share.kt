/*
 * Holds the title, subject and required URL of one item to share.
 */
package app.support2

data class Share(val title: String?, val subject: String?, val url: String)
