package app.log

import app.support2.MultiLogTree

/**
 * The app's log. Every call goes through [forest], which hands it on to each planted tree in
 * [trees]; callers reach it as `Logger.x(...)` or `Logger.tree.x(...)`.
 */
object Logger {
    @JvmField
    val treeList = ArrayList<LogTree>()

    @JvmField
    @Volatile
    var trees: Array<LogTree> = emptyArray()

    private val forest = MultiLogTree(1)

    @JvmField
    val tree: Logger = this

    /** The same log under the other names its callers use. */
    val instance: Logger get() = this

    val root: Logger get() = this

    @JvmStatic
    fun plant(tree: LogTree) = forest.plant(tree)

    /** Marks the next call on this thread for the ads log (see AdsLogTree). */
    @JvmStatic
    fun prepare() = forest.uprootAll()

    @JvmStatic
    fun log(message: String?) = forest.debug(message)

    @JvmStatic
    fun log(tag: String, message: String?, t: Throwable?) = forest.debugWithThrowable(t, "$tag: $message")

    @JvmStatic
    fun log(format: String, vararg args: Any?) = forest.debug(format, *args)

    @JvmStatic
    fun verbose(message: String?, vararg args: Any?) = forest.verbose(message, *args)

    @JvmStatic
    fun logMessage(message: String?) = forest.debug(message)

    @JvmStatic
    fun d(message: String?) = forest.debug(message)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = forest.debug(message, *args)

    @JvmStatic
    fun i(message: String?) = forest.info(message)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = forest.info(message, *args)

    @JvmStatic
    fun infoWithThrowable(t: Throwable?, message: String?) = forest.infoWithThrowable(t, message)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = forest.warn(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = forest.errorThrowable(t)

    @JvmStatic
    fun error(message: String?) = forest.error(message)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = forest.errorWithThrowable(t, message)

    @JvmStatic
    fun errorThrowable(t: Throwable?) = forest.errorThrowable(t)

    @JvmStatic
    fun logError(t: Throwable?, message: String?) = forest.errorWithThrowable(t, message)

    @JvmStatic
    fun logException(t: Throwable?, message: String?) = forest.errorWithThrowable(t, message)

    @JvmStatic
    fun logThrowable(t: Throwable?) = forest.errorThrowable(t)

    @JvmStatic
    fun logFormatted(format: String, vararg args: Any?) = forest.info(format, *args)

    @JvmStatic
    fun report(t: Throwable?) = forest.errorThrowable(t)
}
