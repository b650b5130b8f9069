package app.task

import java.util.concurrent.Callable

/**
 * A callable the shrinker merged under this name: it hands back the value it was made with (kind 2:
 * the error app.sync.ChainFunction raises through Single.error).
 */
class p_2(private val value: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = value
}
