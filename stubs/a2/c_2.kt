// Stand-in for a WorkManager processor the shrinker renamed (reached only from DispatchTask kind 12).
package a2

class c_2 {
    fun E(workSpecId: androidx.work.impl.j_2, reason: Int) {
    }
}
