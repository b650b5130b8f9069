package layout

/**
 * The kinds of bottom menu items, known by the ident the backend's menu gives them.
 */
enum class MenuIcon(val ident: String) {
    HOME("home"),
    REELS("reels"),
    CLOCK("clock"),
    BOOK("book"),
    WEATHER("weather");

    companion object {
        private val byIdent = entries.associateBy { it.ident }

        fun byIdent(): Map<String, MenuIcon> = byIdent
    }
}
