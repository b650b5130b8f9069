package state

/**
 * The saved state of one tab screen: its config ([registry], the properties kept, by name) and the
 * provider that writes them into the saved-state registry.
 */
class CardHolder(@JvmField val registry: Any) {
    @JvmField
    var provider: Any? = null
}
