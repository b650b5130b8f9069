package fragment.strictmode

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.Violation

object StrictModes {

    /**
     * The StrictMode policy returned for every fragment.
     */
    val DEFAULT: StrictModePolicy = StrictModePolicy.DEFAULT

    /**
     * Returns the Policy that applies to the given `fragment`.
     *
     * @param fragment The Fragment for which to query the StrictMode Policy.
     * @returns The current Policy for the given Fragment.
     */
    fun getPolicy(fragment: Fragment?): StrictModePolicy {
        var current = fragment
        while (current != null) {
            // parentFragmentManager throws for a fragment that is not added, hence the isAdded
            // check.
            if (current.isAdded) {
                current.parentFragmentManager
            }
            current = current.parentFragment
        }
        // Every path ends here, so any fragment, including null, gets DEFAULT.
        return DEFAULT
    }

    /**
     * Logs a [violation][Violation] when debug logging is enabled.
     *
     * @param violation The violation to be logged.
     */
    fun logViolation(violation: Violation) {
        if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
            // Passing the violation as the throwable logs its stack trace too.
            Log.d(
                "FragmentManager",
                "StrictMode violation in ${violation.fragment.javaClass.name}",
                violation
            )
        }
    }
}
