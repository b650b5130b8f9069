package scrolling

import android.view.View
import pl.obsalix.news.MainActivity

/**
 * Slides an article screen's toolbar away while its content scrolls down and back while it
 * scrolls up; near the top (totalDy below the toolbar's height) the toolbar follows the content.
 * The bottom bar of the activity moves the same share of its own height.
 */
fun updateToolbarOffset(activity: MainActivity, toolbar: View, dy: Int, totalDy: Int) {
    val height = toolbar.height.toFloat()
    if (height == 0f) return
    val offset = if (totalDy < height) totalDy.toFloat() else (-toolbar.translationY + dy).coerceIn(0f, height)
    toolbar.translationY = -offset
    val bottomBar = activity.getBottomNavigation()
    bottomBar.translationY = bottomBar.height * offset / height
}
