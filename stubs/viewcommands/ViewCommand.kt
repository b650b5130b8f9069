// Stand-in for an accessibility view command the shrinker renamed (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package viewcommands

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
