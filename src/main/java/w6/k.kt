package w6

import com.google.android.exoplayer2.drm.DrmSessionManager

/** ExoPlayer's DrmSessionManager.DRM_UNSUPPORTED, under the name the shrinker gave it. */
object k {
    @JvmField
    val a: DrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
}
