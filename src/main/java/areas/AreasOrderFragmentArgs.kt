/*
 * Reads this screen's navigation argument from a Bundle. If the runWithEditMode key is missing,
 * the value is false.
 */
package areas

import android.os.Bundle
import androidx.navigation.NavArgs

data class AreasOrderFragmentArgs(val runWithEditMode: Boolean) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AreasOrderFragmentArgs {
            bundle.setClassLoader(AreasOrderFragmentArgs::class.java.classLoader)

            // The key is checked first, so a missing key gives false explicitly.
            return AreasOrderFragmentArgs(
                if (bundle.containsKey("runWithEditMode")) bundle.getBoolean("runWithEditMode") else false
            )
        }

    }

}
