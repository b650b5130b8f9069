/*
 * Holds a VideoController and hands it to EventWrapper with 0, like the other video events.
 */
package app.events

import app.navigation2.EventWrapper
import app.video.ads.VideoController

data class VideoFullscreenOffClickEvent(val vc: VideoController) : EventWrapper(vc, 0)
