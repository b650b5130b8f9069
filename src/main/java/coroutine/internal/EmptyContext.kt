/*
 * A coroutine context with no elements: get finds nothing, fold returns its initial value
 * unchanged, plus returns the other context, and minusKey leaves it as is.
 */
package coroutine.internal

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

public object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0L

    /**
     * Deserialization returns the one existing instance, so no second copy appears.
     */
    private fun readResolve(): Any = EmptyContext

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
