package pl

/** What brought the floating video player up. */
enum class FloatingVideoAction {
    CLICKED
}
