/*
 * A web page of unknown kind, carrying only its desktop link.
 */
package app.model

data class AUnknownWebPage(
        override val linkDesktop: String
) : HasDesktopLink
