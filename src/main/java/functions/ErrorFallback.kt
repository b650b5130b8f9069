package functions

import io.reactivex.functions.Function

/**
 * What a failed step of an article load gives instead of its error, by kind: 20 a poll answer
 * that carries the error (and no data), 21 no category news.
 */
class ErrorFallback(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = if (kind == 20) Pair(error, null) else emptyList<Any>()
}
