package app.log

import app.support2.MultiLogTree

/**
 * The app's log: every call goes through [tree], which hands it on to each planted tree in
 * [trees].
 */
object Logger {
    @JvmField
    val treeList = ArrayList<LogTree>()

    @JvmField
    @Volatile
    var trees: Array<LogTree> = emptyArray()

    @JvmField
    val tree = MultiLogTree(1)

    /** Marks the next call on this thread for the ads log (see AdsLogTree). */
    @JvmStatic
    fun prepare() = tree.uprootAll()

    @JvmStatic
    fun log(message: String?) = tree.debug(message)

    @JvmStatic
    fun log(tag: String, message: String?, t: Throwable?) = tree.debugWithThrowable(t, "$tag: $message")

    @JvmStatic
    fun d(message: String?) = tree.debug(message)

    @JvmStatic
    fun debug(message: String?) = tree.debug(message)

    @JvmStatic
    fun i(message: String?) = tree.info(message)

    @JvmStatic
    fun info(message: String?) = tree.info(message)

    @JvmStatic
    fun warn(message: String?) = tree.warn(message)

    @JvmStatic
    fun e(t: Throwable?) = tree.errorThrowable(t)

    @JvmStatic
    fun error(message: String?) = tree.error(message)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = tree.errorWithThrowable(t, message)

    @JvmStatic
    fun logError(t: Throwable?, message: String?) = tree.errorWithThrowable(t, message)

    @JvmStatic
    fun logFormatted(format: String, vararg args: Any?) = tree.info(format, *args)

    @JvmStatic
    fun report(t: Throwable?) = tree.errorThrowable(t)
}
