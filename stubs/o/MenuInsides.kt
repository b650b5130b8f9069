// Stand-ins for appcompat's shrunk menu insides (MenuBuilder and its callback) that
// app.delegate.MultiDelegate implements for the toolbar: library code only.
package o

import android.view.MenuItem

open class k

interface i_2 {
    fun e(menu: k?, item: MenuItem?): Boolean

    fun o(menu: k?)
}
