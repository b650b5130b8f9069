package injection

import android.view.View

/**
 * The dependency injection of a view (Hilt's inject() on an entry point view). The list tile views
 * have no injected members, so there is nothing to set.
 */
fun View.inject() {}
