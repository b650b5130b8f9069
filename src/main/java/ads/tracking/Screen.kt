package ads.tracking

/** A screen the analytics service records as shown; gemiusScreen is its audience id, where it has one. */
enum class Screen(val firebaseScreen: String, val gemiusScreen: String? = null) {
    DEFAULT("artykul"),
    WEBVIEW("webview")
}
