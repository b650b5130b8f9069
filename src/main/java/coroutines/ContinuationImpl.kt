/*
 * This base continuation keeps a coroutine context and lazily wraps itself through the interceptor
 * found under og.f_2.c. It caches that wrapper until releaseIntercepted replaces it with b_2.c.
 * Reading context throws when none was supplied, including when the one-argument constructor gets
 * a null completion.
 */
package coroutines

import ih.h_2
import ih.s_2
import coroutine.internal.e_2
import coroutine.internal.j_2
import coroutines.a_2
import coroutines.b_2

/**
 * Continuation base class that keeps its coroutine context and caches its intercepted continuation.
 */
abstract class ContinuationImpl(
    completion: e_2<Any?>?,
    private val _context: j_2?
) : a_2(completion) {
    constructor(completion: e_2<Any?>?) : this(completion, completion?.context)

    override val context: j_2
        get() = _context!!

    @Transient
    private var intercepted: e_2<Any?>? = null

    public fun intercepted(): e_2<Any?> =
        intercepted
            ?: ((context.y(og.f_2.c) as og.g_2?)?.let { kh.f_2(it as s_2, this) } ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context.y(og.f_2.c)!! as og.g_2
            val dispatched = intercepted as kh.f_2<*>
            // Wait until the reusable continuation is no longer claimed
            while (kh.f_2.w.get(dispatched) === kh.b_2.c) {
            }
            (kh.f_2.w.get(dispatched) as? h_2)?.o()
        }
        // Because the cache is now non-null, a later intercepted() returns b_2.c instead of
        // building a new wrapper.
        this.intercepted = b_2.c
    }
}
