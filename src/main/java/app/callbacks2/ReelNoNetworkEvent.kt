/*
 * Carries a message string as an event, handing it and 0 to EventWrapper.
 */
package app.callbacks2

import app.navigation2.EventWrapper

data class ReelNoNetworkEvent(val msg: String) : EventWrapper(msg, 0)
