// Stand-in for a shrunk trace-name helper (library insides reached only from app.DispatchRunnable
// kind 12): the section name as given.
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun p(section: String): String = section
}
