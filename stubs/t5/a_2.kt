// The Facebook SDK's crash shield as the shrinker named it (reached only from DispatchTask's
// Facebook branches): hands on to the real CrashShieldHandler.
package t5

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object a_2 {
    @JvmStatic
    fun b(owner: Class<*>): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    @JvmStatic
    fun a(owner: Class<*>, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, owner)
}
