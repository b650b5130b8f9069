/*
 * Routes an activity result to LocationTracker by kind, passing the fragment's activity. Kind 0
 * treats the result as a permission-granted flag, and any other kind treats it as a settings
 * ActivityResult.
 */
package info

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(
    private val fragment: androidx.fragment.app.Fragment,
    private val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            // requireActivity throws if the fragment is not attached when the result arrives.
            0 -> location.LocationTracker.handlePermissionResult(
                fragment.requireActivity(),
                result as Boolean
            )
            else -> location.LocationTracker.handleSettingsResult(
                fragment.requireActivity(),
                result as ActivityResult
            )
        }
    }
}
