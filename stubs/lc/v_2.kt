// Stand-in for Firebase In-App Messaging's shrunk dismiss type (library insides).
package lc

enum class v_2 { AUTO, CLICK, SWIPE, UNKNOWN_DISMISS_TYPE }
