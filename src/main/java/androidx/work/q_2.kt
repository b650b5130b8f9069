package androidx.work

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * A completion listener (shrunk, merged by kind). Kind 9: the remote config fetch of the in-app
 * update finished; [c] (the update check) runs with the fetch result, or null when it failed.
 */
class q_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int) : OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        (c as (Any?) -> Any?).invoke(if (task.isSuccessful) task.result else null)
    }
}
