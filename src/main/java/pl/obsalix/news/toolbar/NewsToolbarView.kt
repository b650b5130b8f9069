/*
 * Inflates the toolbar layout into this view and wires its back and share buttons to
 * NewsToolbarClickListener with codes 0 and 1. The read-to-me region gets code 2, but only when
 * the current push implementation is GMS. Construction fails if the back or share padding is not
 * zero. On every configuration change, the root height is reset to the status bar height.
 */
package pl.obsalix.news.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.location.Dimensions
import app.viewbinding.NewsToolbarViewBinding
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ToolbarReadToMeView
import app.support.MobileServices
import app.support.PushTokens
import app.toolbar.NewsToolbarClickListener
import ads.tracking.AnalyticsEvent
import app.functions.Callback2

class NewsToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val shareElevation: Float = resources.getDimension(R.dimen.tabLayoutElevation)

    var backClickListener: Callback2? = null
    var shareClickListener: Callback2? = null

    var backActionEvent: AnalyticsEvent = AnalyticsEvent.NEWS_BACK

    val binding: NewsToolbarViewBinding

    val isGmsImplementation: Boolean

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // so binding it below works; addView then attaches it explicitly.
        val layout = LayoutInflater.from(context).inflate(R.layout.news_toolbar_view, this, false)
        addView(layout)

        binding = NewsToolbarViewBinding.bind(layout)

        binding.toolbarBack.setOnClickListener(NewsToolbarClickListener(this, 0))

        // This is an identity comparison. When it is false, the read-to-me group keeps whatever
        // visibility the layout gives it, and its region gets no listener.
        isGmsImplementation = PushTokens.currentImplementation === MobileServices.GMS
        if (isGmsImplementation) {
            binding.readToMeGroup.visibility = View.VISIBLE
            binding.readToMeClickRegion.setOnClickListener(NewsToolbarClickListener(this, 2))
        }
        // This must stay after setOnClickListener, which makes a view clickable. The region
        // therefore starts out not taking clicks even under GMS.
        binding.readToMeClickRegion.isClickable = false

        binding.toolbarShare.setOnClickListener(NewsToolbarClickListener(this, 1))

        // Any layout change that gives the back button a left padding or the share button a right
        // padding, for example 8dp, makes every inflation of this view throw.
        if (binding.toolbarBack.paddingLeft != 0 || binding.toolbarShare.paddingRight != 0)
            throw IllegalArgumentException("Watch out, paddings are modified here ")
    }

    companion object {
        const val initialState = 0
    }

    val readToMe: ToolbarReadToMeView
    get() = binding.readToMe

    /**
     * The one-time intro of read-to-me: a hint that the article can be read aloud.
     */
    fun showReadToMeIntro() {
        Toast.makeText(context, R.string.views_read_to_me_intro, Toast.LENGTH_LONG).show()
    }

    fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // The root height is recomputed on every configuration change from the status bar height,
        // which is already in pixels.
        binding.root.layoutParams.height = getStatusBarHeight()
        // Changing layoutParams.height in place does not trigger a layout pass by itself, so one
        // is requested here.
        requestLayout()
    }
}
