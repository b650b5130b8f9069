/*
 * An unchecked exception that keeps its cause together with the LocationEventType naming the
 * callback that failed.
 */
package db.support

class CallbackException(
    val callbackName: LocationEventType,
    override val cause: Throwable
) : RuntimeException(cause)
