// Stand-in for the part of ExoPlayer's IMA extension (not served by the registry) that carries the
// app's ad listeners to the ads loader: the IMA error and event listeners, which MediaLoader keeps.
package media

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

class MediaLoaderFactory(
    @JvmField val adErrorListener: AdErrorEvent.AdErrorListener,
    @JvmField val adEventListener: AdEvent.AdEventListener,
)
