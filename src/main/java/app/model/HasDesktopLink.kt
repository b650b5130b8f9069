package app.model

/**
 * A page the app can show, known by its desktop (web) link.
 */
interface HasDesktopLink {
    val linkDesktop: String
}
