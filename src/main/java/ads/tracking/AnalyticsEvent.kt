package ads.tracking

/**
 * The events the app tracks. Each is recorded under a category (the first word of its name) and an
 * action (the rest), with an optional label, in the IWA tracker and, as one joined name, in the
 * analytics service.
 */
enum class AnalyticsEvent(val label: String? = null) {
    CATEGORY_EDIT_CANCEL,
    CATEGORY_EDIT_OK,
    CATEGORY_LIST_SELECT,
    CATEGORY_OFF,
    CATEGORY_ON,
    CATEGORY_SHOW,
    GALLERY_BACK,
    GALLERY_MORE_PHOTOS,
    GALLERY_NEXT_PHOTO,
    GALLERY_SCROLL,
    GALLERY_SCROLL_HALF,
    GALLERY_START,
    INFO_LOCATION_CANCEL,
    INFO_LOCATION_OK,
    INFO_NOTIFICATION_CANCEL,
    INFO_NOTIFICATION_OK,
    INFO_PERSONALIZE_CANCEL,
    INFO_PERSONALIZE_OK,
    LATEST_SCREEN_CLICK,
    MENU_FONT_SELECT_CLICK,
    MENU_FONT_SETTINGS_CLICK,
    MENU_NOTIFICATION_CLICK,
    MENU_PRIVACY_POLICY_CLICK,
    MENU_RATE_APP_CLICK,
    MENU_REGULATION_CLICK,
    MENU_SHARE_APP_CLICK,
    MENU_THEME_SELECTED_CLICK,
    MENU_THEME_SETTINGS_CLICK,
    NEWS_BACK,
    NEWS_READ,
    NEWS_READ_PAUSE,
    NEWS_SCROLL,
    NEWS_SHARE,
    NEXT_NEWS_CLICK,
    NOTIFICATION_SETTINGS_OFF,
    NOTIFICATION_SETTINGS_ON,
    OBSALIX_LOGO_CLICK,
    POCZTA_CLICK_APP,
    POCZTA_CLICK_STORE,
    PUSH_CLICK_EVENT,
    PUSH_CLOSE_EVENT,
    PUSH_RECEIVED,
    REELS_SEEK,
    REELS_SWIPE,
    REELS_VOLUME,
    SLIDER_SCROLL,
    TABBAR_CATEGORY_CLICK,
    TABBAR_LATEST,
    TABBAR_REELS,
    TABBAR_START,
    TABBAR_WEATHER,
    TABBAR_WEEKLY,
    VIDEO_CLICK,
    VIDEO_PLAY_CLICK,
    WEATHER_CLICK_LAYOUT,
    WEATHER_CLICK_MORE,
    WEBVIEW_NEWS,
    WEBVIEW_WIDGET,
    WEEKLY_SCREEN_CLICK;

    val category: String get() = name.substringBefore('_').lowercase()
    val action: String get() = name.substringAfter('_').lowercase()

    /** category_action, then the label (or params in its place) and the value where given. */
    fun buildEventName(params: String?, value: String?): String =
        listOfNotNull(category, action, params ?: label, value).joinToString("_")
}
