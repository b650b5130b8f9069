/*
 * Turns log calls into one finished text for a subclass sink. Each level method only picks a
 * priority and passes to prepareLog. prepareLog takes the thread's one-shot tag, asks isLoggable,
 * then formats the message and adds any stack trace before calling write. Subclasses choose what
 * is kept by overriding isLoggable and write.
 */
package app.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/** Base tree: formats the message, adds the stack trace and hands the result to [write]. */
abstract class LogTree {
    /**
     * Per-thread tag set before a call; prepareLog reads and clears it, so it applies only to the
     * next prepareLog on that thread.
     */
    internal val explicitTag = ThreadLocal<String>()

    open fun isLoggable(tag: String?): Boolean {
        return true
    }

    open fun verbose(message: String?, vararg args: Any?) {
        prepareLog(Log.VERBOSE, null, message, *args)
    }

    open fun debug(message: String?, vararg args: Any?) {
        prepareLog(Log.DEBUG, null, message, *args)
    }

    open fun info(message: String?, vararg args: Any?) {
        prepareLog(Log.INFO, null, message, *args)
    }

    open fun warn(message: String?, vararg args: Any?) {
        prepareLog(Log.WARN, null, message, *args)
    }

    open fun error(message: String?, vararg args: Any?) {
        prepareLog(Log.ERROR, null, message, *args)
    }

    open fun debugWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        prepareLog(Log.DEBUG, t, message, *args)
    }

    open fun infoWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        prepareLog(Log.INFO, t, message, *args)
    }

    open fun errorThrowable(t: Throwable?) {
        prepareLog(Log.ERROR, t, null)
    }

    open fun errorWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        prepareLog(Log.ERROR, t, message, *args)
    }

    fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        var message = message
        val tag = explicitTag.get()
        // The tag is cleared before isLoggable runs, so it is used up even when the call is
        // dropped.
        if (tag != null) {
            explicitTag.remove()
        }
        if (isLoggable(tag)) {
            // With no text, the stack trace alone becomes the message, as with errorThrowable.
            if (message.isNullOrEmpty()) {
                if (t == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                message = sw.toString()
            } else {
                // Formatting runs only when args are given, so a lone "%" with no args is kept as
                // is; "id=%d" with 5 gives "id=5", in the default locale.
                if (args.isNotEmpty()) {
                    message = String.format(message, *args)
                }
                if (t != null) {
                    val sw = StringWriter(256)
                    val pw = PrintWriter(sw, false)
                    t.printStackTrace(pw)
                    pw.flush()
                    message += "\n" + sw.toString()
                }
            }
            write(tag, priority, message, t)
        }
    }

    abstract fun write(tag: String?, priority: Int, message: String, t: Throwable?)
}
