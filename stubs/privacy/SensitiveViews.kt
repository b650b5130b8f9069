// Stand-in for the Facebook SDK's sensitive-user-data check (library insides reached only from
// TaskRunnable's codeless branch): every view counts as sensitive, so nothing is read.
package privacy

import android.view.View

object SensitiveViews {
    @JvmStatic
    fun isSensitive(view: View): Boolean = true
}
