package r1

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The navigation library's NavDirections under the name its callers use: b() is the action id and
 * a() the arguments.
 */
interface x_2 : NavDirections {
    fun b(): Int

    fun a(): Bundle

    override val actionId: Int get() = b()

    override val arguments: Bundle get() = a()
}
