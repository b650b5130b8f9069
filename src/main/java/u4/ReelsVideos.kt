package u4

import android.content.res.Resources
import pl.obsalix.news.R

/**
 * The address prefix of the reels' video files (the reels pager appends "<attachment id>-V1.mp4"):
 * on the backend's base URL, taken as ApiClient takes it (the system property news.backend when
 * set, else the app's backend host).
 */
fun g_2.f(resources: Resources): String =
    (System.getProperty("news.backend") ?: resources.getString(R.string.backendBaseUrl)) + "reels/v1/video/"
