/*
 * Stores two nullable strings and lets a type code decide how they are used by each interface
 * method: forwarding both to one of three listener types, value equality and hashing for type 4,
 * an always-thrown parse error, and text rendering for types 0 and 4. Only type 4 instances
 * compare by content; every other type keeps identity equality and the default hash. The fields
 * are mutable, so changing a type-4 pair while it sits in a hash set or map changes its hash.
 */
package app.result

import android.os.RemoteException
import app.duration.Instant
import app.duration.InstantParseException
import app.duration.InstantSource
import app.duration.ParseText
import app.pair.ValuePair
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.internal.client.zzcl
import com.google.android.gms.internal.ads.zzdht
import com.google.android.gms.internal.ads.zzdje
import com.google.android.gms.internal.ads.zzfgp

// Holds two strings; [type] selects how the shared methods behave.
class ResultPair(val type: Int, var first: String?, var second: String?) : zzdht, zzfgp, InstantSource {

    /**
     * Builds an empty type-4 pair, which takes part in content equality.
     */
    constructor() : this(4, null, null) {}

    /**
     * Builds a type-5 instance whose first string is used as the error message in toInstant.
     */
    constructor(error: String, second: String?) : this(5, error, second) {}

    @Throws(RemoteException::class)
    override fun zza(t: Any?) {

        when (this.type) {
            // Type 1 goes to an AppEventListener, type 2 to zzdje, and any other type to zzcl;
            // each receives both strings in order.
            1 -> (t as AppEventListener).onAppEvent(this.first, this.second)
            2 -> (t as zzdje).zzc(this.first, this.second)
            else -> (t as zzcl).zzb(this.first, this.second)
        }
    }

    override fun equals(obj: Any?): Boolean {

        when (this.type) {
            4 -> {
                if (obj is ValuePair) {
                    // Content match for a type-4 pair: String == is null-safe, so two nulls
                    // compare equal.
                    return obj.first == this.first && obj.second == this.second
                }
                if (obj is ResultPair && obj.type == 4) {
                    return obj.first == this.first && obj.second == this.second
                }
                return false
            }
            else -> return super.equals(obj)
        }
    }

    override fun hashCode(): Int {

        when (this.type) {
            4 -> {
                // Null strings hash as 0 and the two hashes are XORed, so swapped pairs hash
                // alike, and a pair with equal strings hashes to 0.
                return (this.first?.hashCode() ?: 0) xor (this.second?.hashCode() ?: 0)
            }
            else -> return super.hashCode()
        }
    }

    @Throws(InstantParseException::class)
    override fun toInstant(): Instant {
        // Never returns, whatever the type: the message starts with first and quotes second, cut
        // to 64 characters by ParseText.truncate.
        throw InstantParseException(this.first + " when parsing an Instant from \"" + ParseText.truncate(64, this.second) + "\"")
    }

    override fun toString(): String {

        when (this.type) {
            0 -> {
                // Type 0 gives "a, b" and type 4 gives "Pair{a b}"; a null string prints as
                // "null".
                return this.first + ", " + this.second
            }
            4 -> {
                return "Pair{" + this.first + " " + this.second + "}"
            }
            else -> return super.toString()
        }
    }
}
