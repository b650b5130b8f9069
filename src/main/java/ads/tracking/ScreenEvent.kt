package ads.tracking

/** A screen view the analytics service and the IWA tracker record under firebaseScreen. */
enum class ScreenEvent(val firebaseScreen: String) {
    DEFAULT("artykul"),
    WEBVIEW("webview"),
    WIDGET("widget"),
    CHANNEL("kategoria")
}
