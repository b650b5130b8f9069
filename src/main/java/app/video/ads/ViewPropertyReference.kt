/*
 * Property reference to WebVideoEmbedView.view, where get and set cast the receiver to
 * WebVideoEmbedView and the value to View, so a receiver or value of another type fails the cast.
 */
package app.video.ads

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference1Impl as n_2
import pl.obsalix.news.view.component.video.WebVideoEmbedView

object ViewPropertyReference : n_2(WebVideoEmbedView::class.java, "view", "getView()Landroid/view/View;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WebVideoEmbedView).view
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WebVideoEmbedView).view = value as View
    }

}
