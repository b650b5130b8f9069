// Stand-in for the Facebook SDK's indexing timer task as the shrinker renamed it (reached only
// from DispatchTask kind 16).
package fi

import java.util.TimerTask

class b_2 : TimerTask() {
    override fun run() {
    }
}
