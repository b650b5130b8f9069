/*
 * Exposes Timestamp.nanoseconds through a p_2 property reference. get casts its receiver, so a
 * receiver that is not a Timestamp throws ClassCastException.
 */
package ui.view

import com.google.firebase.Timestamp
import kotlin.jvm.internal.p_2

class NanosecondsProperty(owner: Class<*>, name: String, signature: String)
    : p_2(owner, name, signature) {
    companion object {
        @JvmField
        val NANOSECONDS =
            NanosecondsProperty(
                Timestamp::class.java,
                "nanoseconds", "getNanoseconds()I"
            )
    }

    override fun get(receiver: Any?) = (receiver as Timestamp).nanoseconds
}
