package xn

import app.log.Logger

/**
 * The app's log under the shortened name some callers use (`xn.b_2.a.x(...)`): a is debug, c is
 * error, d logs a throwable, e a throwable with a message, f is info. Each hands on to [Logger].
 */
class b_2 {
    class Forest {
        fun a(message: String?, vararg args: Any?) = Logger.debug(message, *args)

        fun c(message: String?, vararg args: Any?) =
            Logger.error(if (args.isEmpty()) message else message?.format(*args))

        fun d(t: Throwable?) = Logger.errorThrowable(t)

        fun e(t: Throwable?, message: String?) = Logger.error(t, message)

        fun f(message: String?, vararg args: Any?) = Logger.info(message, *args)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
