package app.compat

import android.os.Build
import androidx.core.view.h1_2
import java.util.Locale

/**
 * Holds only static helpers. The init block runs once, the first time any member of this object is
 * accessed.
 */
object BuildCompat {

    /**
     * Fixed at 0. Nothing in this object ever changes it.
     */
    @JvmField
    val extensionVersion: Int = 0

    /**
     * Checks that the codename for the current build is at least `codename`; that is, the
     * current build has an equal or higher codename.
     *
     * Returns `false` for release builds, whose codename is "REL".
     *
     * @param codename The codename of an in-progress build to check.
     *
     * @return `true` if the current build's codename is equal to or after `codename`;
     * `false` otherwise.
     */
    @JvmStatic
    fun isAtLeastPreReleaseCodename(codename: String): Boolean {
        // Both names are upper-cased with Locale.ROOT so the comparisons do not depend on the
        // device's locale.
        val buildCodename: String = Build.VERSION.CODENAME
        // Special case "REL", which means the build is not a pre-release build.
        if ("REL" != buildCodename) {
            val thisLetter: Int?
            val thatLetter: Int?
            if (buildCodename.uppercase(Locale.ROOT) == "BAKLAVA") thisLetter = 0 else thisLetter = null
            if (codename.uppercase(Locale.ROOT) == "BAKLAVA") thatLetter = 0 else thatLetter = null
            // Example: build "BAKLAVA" against "VANILLA" returns true, because only the build's
            // name is known. Build "UPSIDEDOWNCAKE" against "TIRAMISU" returns true, because 'U'
            // sorts after 'T'.
            if (thisLetter != null && thatLetter != null) {
                // Both codenames are known, compare numerically
                return thisLetter >= thatLetter
            } else if (thisLetter == null && thatLetter == null) {
                // Neither codename is known, compare lexically
                return buildCodename.uppercase(Locale.ROOT)
                    .compareTo(codename.uppercase(Locale.ROOT)) >= 0
            } else {
                // Exactly one codename is known; the known one ranks higher
                return thisLetter != null
            }
        }
        // Release builds report "REL", so they never count as being at or past a pre-release
        // codename.
        return false
    }

    init {
        // Each call below only happens on API 30 or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h1_2.g(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h1_2.g(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h1_2.g(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h1_2.g(1000000)
        }
    }

}
