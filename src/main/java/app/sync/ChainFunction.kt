/*
 * Runs one of three callbacks chosen by kind, with its inputs kept in four untyped fields that
 * each branch casts to the types it needs. Kind 0 edits a mutable preferences store. It adds an
 * endpoint string to a set, keeps a running count that is capped by evicting the smallest stored
 * string, and remembers the last endpoint written. Kind 1 turns an API error into either a
 * recovered value or an ApiNetworkException. Any other kind sets a shared flag and forwards a
 * destination and bundle to a controller.
 */
package app.sync

import app.task.p_2
import android.os.Bundle
import app.sync.j_2
import pl.obsalix.news.backend.api.obsalix.ApiNetworkException
import r1.w_2
import u4.m_2
import uf.a0_2

class ChainFunction : (Any?) -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val endpoint: Any?
    @JvmField
    val fallback: Any?
    @JvmField
    val params: Any?

    constructor(target: Any?, endpoint: Any?, fallback: Any?, params: Any?, kind: Int) {
        // Stores the arguments unchanged. If the field types do not match the kind, the mismatch
        // shows up only as a ClassCastException inside invoke.
        this.kind = kind
        this.target = target
        this.endpoint = endpoint
        this.fallback = fallback
        this.params = params
    }

    /**
     * Builds the kind 1 form: the fallback callback goes into target and the error test into
     * fallback, which matches the casts in branch 1.
     */
    constructor(
        cb: () -> Any?,
        errorHandlerInput: (Throwable) -> Boolean,
        endpoint: String,
        params: Map<String, String>
    ) {
        kind = 1
        target = cb
        fallback = errorHandlerInput
        this.endpoint = endpoint
        this.params = params
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val t = target as j_2
                val endpoint = endpoint as String
                val host = fallback as String
                val key = params as androidx.datastore.preferences.core.f_2
                val prefs = p1 as androidx.datastore.preferences.core.b_2
                // Runs when this endpoint is the one the else branch last wrote under j_2.d. The
                // count is left alone, and only a host that differs from t.c's value causes a
                // rewrite.
                if ((m_2.H(prefs, j_2.d, "") as String) == endpoint) {
                    val releaseAtOld = t.c(prefs, endpoint)
                    if (releaseAtOld != null && releaseAtOld.a != host) {
                        // Locks on t, the same monitor the eviction path uses, so the
                        // read-modify-write of the set does not interleave with another holder of
                        // that lock.
                        synchronized(t) {
                            t.d(prefs, endpoint)
                            val values = m_2.H(prefs, key, HashSet<String>()) as Collection<String>
                            val mutableSet = HashSet(values)
                            mutableSet.add(endpoint)
                            prefs.e(key, mutableSet)
                        }
                    }
                } else {
                    // Absent means 0. Example: a stored 29 gives counter + 1 == 30, so one string
                    // is evicted and counter becomes 28, and the final write then stores 29. A
                    // stored 5 skips eviction and 6 is written.
                    var counter = m_2.H(prefs, j_2.c, 0L) as Long
                    // at the limit, the smallest stored value is dropped before adding a new one
                    if (counter + 1L == 30L) {
                        synchronized(t) {
                            val storedCount = m_2.H(prefs, j_2.c, 0L) as Long
                            var oldKey = ""
                            var oldEndpoint: String? = null
                            var oldValues: Set<String> = hashSetOf()
                            // Entries whose value is not a string set are skipped by the safe
                            // cast. Strings compare lexicographically, so between "b" and "a" the
                            // entry holding "a" is the one chosen.
                            prefs.a().forEach { (entryKey, dateValues) ->
                                val values = dateValues as? Set<String>
                                values?.forEach {
                                    if (oldEndpoint == null || oldEndpoint!! > it) {
                                        oldEndpoint = it
                                        oldValues = values
                                        oldKey = (entryKey as androidx.datastore.preferences.core.f_2).name
                                    }
                                }
                            }
                            val mutableSet = HashSet(oldValues)
                            mutableSet.remove(oldEndpoint)
                            prefs.e(u4.i_2.p(oldKey), mutableSet)
                            counter = storedCount - 1L
                            prefs.d(j_2.c, counter)
                        }
                    }
                    // Works on a copy of the stored set. A duplicate endpoint leaves the set
                    // unchanged, but the counter still grows by one.
                    val values = m_2.H(prefs, key, HashSet<String>()) as Collection<String>
                    val mutableSet = HashSet(values)
                    mutableSet.add(endpoint)
                    prefs.e(key, mutableSet)
                    prefs.d(j_2.c, counter + 1L)
                    // Recording the endpoint here is what sends the next call with the same
                    // endpoint into the first branch.
                    prefs.d(j_2.d, endpoint)
                }
                null
            }
            1 -> {
                val cb = target as () -> Any?
                val errorHandlerInput = fallback as (Throwable) -> Boolean
                val endpoint = endpoint as String
                val params = params as Map<*, *>
                val error = p1 as Throwable
                // A true test means recovery: the failure is logged with its endpoint, params and
                // message, and the fallback's result is passed to a0_2.d.
                if (errorHandlerInput.invoke(error)) {
                    xn.b_2.a.c(
                        "Api return bad response. endpoint = $endpoint, " +
                                "params = $params, reason = ${error.message}"
                    )
                    a0_2.d(cb.invoke())
                } else {
                    // Otherwise the original throwable becomes the cause of an ApiNetworkException
                    // whose message names the endpoint and params.
                    io.reactivex.internal.operators.single.b_2(
                        p_2(
                            ApiNetworkException(
                                "Api network error. endpoint = $endpoint, " +
                                        "params = $params", error
                            ), 2
                        ), 1
                    )
                }
            }
            else -> {
                val handled = target as kotlin.jvm.internal.Ref.BooleanRef
                val controller = endpoint as u1.i_2
                val destination = fallback as w_2
                val bundle = params as Bundle
                val complete = p1 as r1.j_2
                // The flag is set before forwarding, so it reads true even if controller.a throws.
                handled.element = true
                controller.a(destination, bundle, complete, emptyList())
                Unit
            }
        }
    }
}
