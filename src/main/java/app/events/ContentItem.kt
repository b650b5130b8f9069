/*
 * Serves as the base for every content row. ContentAdapter sets the view type, service and
 * listener before any view is created. An exclusive item inflates its view once and keeps it. A
 * later request throws, except for a YouTube item, which returns the view it kept. Subclasses
 * supply the layout, the group key and the binding.
 */
package app.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.embed4.YoutubeVideoEmbedItem
import app.install.NewsService
import app.navigation2.NewsEventListener
import java.util.concurrent.atomic.AtomicInteger

abstract class ContentItem {
    /**
     * Stays 0 until ContentAdapter assigns a type, counting from 1.
     */
    var viewType: Int = 0
    /**
     * Reading this or eventListener before ContentAdapter's init has set it throws.
     */
    lateinit var service: NewsService
    lateinit var eventListener: NewsEventListener

    var boundView: View? = null
        private set
    /**
     * ContentAdapter sets this to false after each bindView, so an exclusive item's kept view is
     * not bound again.
     */
    var needsBinding = true

    fun inflateView(parent: ViewGroup): View {

        val boundView = boundView

        // an exclusive item keeps the view it inflated; only a YouTube item may hand it out again
        if (useViewExclusively() && boundView != null) {
            if (this is YoutubeVideoEmbedItem) {
                return boundView
            } else {
                throw IllegalStateException("Item [$this] already should have bound view")
            }
        }

        // attachToRoot is false, so parent only provides layout params and RecyclerView attaches
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false)

        if (useViewExclusively()) {
            this.boundView = view
        }
        return view
    }

    abstract fun getLayoutResId(): Int

    abstract fun getGroupKey(): Int

    abstract fun bindView(view: View)

    open fun getName(): String = ""

    open fun useViewExclusively() = false

    companion object {
        val idCounter = AtomicInteger()

        /**
         * Refers to the same AtomicInteger as idCounter, so both names advance one counter.
         */
        val viewTypeCounter = idCounter
    }
}
