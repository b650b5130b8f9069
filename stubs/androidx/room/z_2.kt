// Stand-in for a Room inside (shrunk name): the WorkManager database its DAOs hold; the app
// itself opens none (ResultMapper's constructor and kind 10 are WorkManager-only branches).
package androidx.room

open class z_2
