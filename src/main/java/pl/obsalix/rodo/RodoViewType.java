package pl.obsalix.rodo;

/**
 * What the consent screen shows: the board after the splash, the privacy settings, the board
 * that turns every consent on, or a dynamic board given by the backend.
 */
public enum RodoViewType {
    SPLASH_COOKIES_VIEW(false),
    SETTINGS_VIEW(false),
    SPLASH_ENABLE_ALL_VIEW(true),
    DYNAMIC_VIEW(false);

    private final boolean everythingOnClicked;

    RodoViewType(boolean everythingOnClicked) {
        this.everythingOnClicked = everythingOnClicked;
    }

    public boolean isEverythingOnClicked() {
        return everythingOnClicked;
    }
}
