package ja

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.DrmSessionManager

/** The DRM session manager provider's insides: a manager for a media item's DRM configuration, from ExoPlayer's default provider. */
object a_2 {
    @JvmStatic
    fun u(configuration: MediaItem.DrmConfiguration): DrmSessionManager =
        DefaultDrmSessionManagerProvider().get(MediaItem.Builder().setUri(Uri.EMPTY).setDrmConfiguration(configuration).build())
}
