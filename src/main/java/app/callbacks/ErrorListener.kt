/*
 * Forwards every failure a GMS task reports to f; errorType does not change the behavior.
 */
package app.callbacks

import app.functions.Callback2
import com.google.android.gms.tasks.OnFailureListener

class ErrorListener(
    val f: Callback2,
    val errorType: Int
) : OnFailureListener {

    override fun onFailure(p0: Exception) {
        when (errorType) {
            0 -> f.invoke(p0)
            else -> f.invoke(p0)
        }
    }
}
