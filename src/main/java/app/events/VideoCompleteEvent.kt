/*
 * Data class holding a VideoController, passed to EventWrapper along with 0.
 */
package app.events

import app.navigation2.EventWrapper
import app.video.ads.VideoController

data class VideoCompleteEvent(val vc: VideoController) : EventWrapper(vc, 0)
