/*
 * Holds a VideoController for this event and passes it to EventWrapper with 0.
 */
package app.events

import app.navigation2.EventWrapper
import app.video.ads.VideoController

data class VideoFullscreenOnClickEvent(val vc: VideoController) : EventWrapper(vc, 0)
