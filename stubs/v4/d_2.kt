// Stand-in for the Facebook SDK's automatic input-event tracker as the shrinker renamed it
// (reached only from DispatchTask kind 13).
package v4

import android.widget.EditText

class d_2 {
    fun b(editText: EditText) {
    }
}
