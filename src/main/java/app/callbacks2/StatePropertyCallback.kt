package app.callbacks2

import functions.Action

/**
 * The default value of a screen's saved state property, given when nothing was restored: kind 0
 * (the reels screen's open reel id) has none.
 */
class StatePropertyCallback(private val kind: Int) : Action {
    override fun invoke(): Any? = null
}
