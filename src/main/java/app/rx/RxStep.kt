package app.rx

import app.log.Logger
import event.Event

/**
 * The steps of the toolbar's subscription to the service's install stream: kind 3 keeps the
 * finished installs, 4 takes their result, 5 logs a failure of the stream.
 */
class RxStep(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> value is Event
        4 -> (value as Event).result
        else -> Logger.tree.logException(value as Throwable, "Install events failed")
    }
}
