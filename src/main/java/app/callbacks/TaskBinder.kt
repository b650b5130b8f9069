/*
 * Wraps a task held by EventWrapper and attaches success and failure callbacks through whichever
 * task API PushTokens currently selects. Under GMS the given Callback2 is wired in through
 * ErrorListener or through a CallbackAdapter around a CallbackDispatcher. Under HMS the fixed
 * HmsFailureListener and HmsSuccessListener are attached instead.
 */
package app.callbacks

import app.functions.Callback2
import app.location3.HmsFailureListener
import app.location3.HmsSuccessListener
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens
import com.google.android.gms.tasks.Task

class TaskBinder(
    value: Any?,
    errorType: Int
) : EventWrapper(value, errorType) {

    /**
     * Casts on each read, so it throws if the held value is not an HMS task.
     */
    val task: com.huawei.hmf.tasks.Task<Any?>
        get() = value as com.huawei.hmf.tasks.Task<Any?>

    fun addFailureListener(f: Callback2) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS -> {
                (value as Task<*>).addOnFailureListener(ErrorListener(f, 0))
            }

            // The Callback2 passed in is not used on this path.
            MobileServices.HMS -> bindFailureHms(this)
        }
    }

    fun addSuccessListener(f: Callback2) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS -> {
                (value as Task<Any?>).addOnSuccessListener(
                    CallbackAdapter(
                        CallbackDispatcher(f, 0), 0
                    )
                )
            }

            // As with failures, f is not used under HMS.
            MobileServices.HMS -> bindSuccessHms(this)
        }
    }

    companion object {
        fun bindFailureHms(binder: TaskBinder): Any = binder.task.addOnFailureListener(HmsFailureListener())

        fun bindSuccessHms(binder: TaskBinder): Any = binder.task.addOnSuccessListener(HmsSuccessListener())
    }
}
