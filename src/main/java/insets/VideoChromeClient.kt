/*
 * Connects WebView video fullscreen to the app. Showing a custom view records it with the tab in
 * holder, sizes it and posts a fullscreen-on event, and hiding posts the matching off event. The
 * default poster is a transparent bitmap, and protected media is the only permission granted here.
 */
package insets

import android.graphics.Bitmap
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import app.events.VideoFullscreenOffClickEvent
import app.events.VideoFullscreenOnClickEvent
import app.layout.ViewLayoutParams
import app.navigation2.NewsEventListener
import app.video.ads.VideoController
import kotlin.jvm.internal.n_2

class VideoChromeClient(
    @JvmField val eventBus: NewsEventListener,
    @JvmField val tab: VideoController,
    @JvmField val holder: n_2
) : WebChromeClient() {
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        holder.set(tab, view)
        val point = ViewLayoutParams(-1, -1)
        view!!.layoutParams = point
        eventBus.post(VideoFullscreenOnClickEvent(tab))
    }
    override fun onHideCustomView() {
        eventBus.post(VideoFullscreenOffClickEvent(tab))
    }
    override fun getDefaultVideoPoster(): Bitmap? {
        return TransparentBitmap.transparentBitmap
    }
    override fun onPermissionRequest(request: PermissionRequest) {
        val resources = request.resources
        var canUseEme = false
        for (permission in resources) {
            if ("android.webkit.resource.PROTECTED_MEDIA_ID" == permission) {
                canUseEme = true
                break
            }
        }
        // Grants just that one resource even when others were requested with it, while requests
        // without it go to the default handling.
        if (canUseEme) {
            request.grant(arrayOf("android.webkit.resource.PROTECTED_MEDIA_ID"))
        } else super.onPermissionRequest(request)
    }
}
