/*
 * Either hands log calls on or sinks them, depending on mode. In mode 1 each level method passes
 * its raw arguments to the trees in Logger.trees with no formatting here, so each planted tree
 * applies its own isLoggable and explicit tag. In other modes the call goes through
 * LogTree.prepareLog and ends in write. plant keeps Logger.treeList and the Logger.trees array in
 * step under a lock on the list.
 */
package app.support2

import android.util.Log
import app.log.LogTree
import app.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Mode 1 passes every call on to all planted trees; mode 0 writes to logcat and Crashlytics. */
class MultiLogTree(val mode: Int) : LogTree() {

    /**
     * Every level override repeats this dispatch: mode 1 calls the same method on each planted
     * tree, and any other mode falls back to LogTree's formatting.
     */
    override fun verbose(message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.verbose(message, *args) }}
            else->{super.verbose(message, *args)}
        }
    }

    override fun debug(message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.debug(message, *args) }}
            else->{super.debug(message, *args)}
        }
    }

    override fun info(message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.info(message, *args) }}
            else->{super.info(message, *args)}
        }
    }

    override fun warn(message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.warn(message, *args) }}
            else->{super.warn(message, *args)}
        }
    }

    override fun error(message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.error(message, *args) }}
            else->{super.error(message, *args)}
        }
    }

    override fun debugWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.debugWithThrowable(t, message, *args) }}
            else->{super.debugWithThrowable(t, message, *args)}
        }
    }

    override fun infoWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.infoWithThrowable(t, message, *args) }}
            else->{super.infoWithThrowable(t, message, *args)}
        }
    }

    override fun errorThrowable(t: Throwable?) {
        when(mode){
            1->{Logger.trees.forEach { it.errorThrowable(t) }}
            else->{super.errorThrowable(t)}
        }
    }

    override fun errorWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        when(mode){
            1->{Logger.trees.forEach { it.errorWithThrowable(t, message, *args) }}
            else->{super.errorWithThrowable(t, message, *args)}
        }
    }

    /**
     * Only mode 0 has a sink. The mode 1 overrides never call prepareLog, and any other mode
     * reaches this method through super and throws AssertionError.
     */
    override fun write(tag: String?, priority: Int, message: String, t: Throwable?) {
        when(mode){
            0->{
                // Logcat gets every priority, with the throwable's toString after a comma, so a
                // call without a throwable ends in ", null".
                Log.println(priority, tag, "$message, $t")

                // Only INFO and above reach Crashlytics; verbose and debug stop at logcat.
                if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                    return
                }

                // The Crashlytics log line is prefixed with the thread name, as in "[main] text".
                val combinedMessage = "[${Thread.currentThread().name}] $message"
                FirebaseCrashlytics.getInstance().log(combinedMessage)

                // The throwable is also recorded as a non-fatal exception, beside the stack trace
                // already in message.
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Refuses to add itself, since in mode 1 that would pass each call back into itself without
     * end. Under the list lock it appends the tree and rebuilds Logger.trees from the list.
     */
    fun plant(tree: LogTree) {
        require(tree !== this) { "Cannot plant Timber into itself." }
        synchronized(Logger.treeList) {
            Logger.treeList.add(tree)
            Logger.trees = Logger.treeList.toTypedArray()
        }
    }

    /**
     * Sets the calling thread's explicit tag to NEWSAPP_ADS on every planted tree, so each tree's
     * next prepareLog on this thread uses that tag once.
     */
    fun uprootAll() {
        Logger.trees.forEach { it.explicitTag.set("NEWSAPP_ADS")}
    }
}
