// Stand-in for a Room inside (shrunk name), reached only from ResultMapper kind 10, which throws.
package androidx.room

open class b_2
