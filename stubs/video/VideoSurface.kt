// Stand-in for ExoPlayer's spherical video surface insides the shrinker renamed (reached only from
// TaskRunnable kind 15, its release): the surface, its texture and the surface listeners.
package video

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class VideoSurface {
    @JvmField
    var surface: Surface? = null

    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    val listeners = CopyOnWriteArrayList<Any?>()
}
