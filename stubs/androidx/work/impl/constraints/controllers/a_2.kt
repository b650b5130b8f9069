// Stand-in for WorkManager's constraint controller as the shrinker renamed it (reached only from
// DispatchTask kind 20): a(value) hands it the tracked value.
package androidx.work.impl.constraints.controllers

open class a_2 {
    @JvmField
    var currentValue: Any? = null

    fun a(value: Any?) {
        currentValue = value
    }
}
