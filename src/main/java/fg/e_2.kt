package fg

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's Schedulers under the shrinker's name: b is the io scheduler. */
class e_2 private constructor() {
    companion object {
        @JvmField
        val b: Scheduler = Schedulers.io()
    }
}
