/*
 * Shows one home area as a ConstraintLayout that holds a background AttachmentImageView and a
 * RecyclerView inflated from part_view_group. Callers must assign service, eventListener and area
 * before the view is attached, because onAttachedToWindow reads area and may call refreshContent,
 * which uses all three. refreshContent paints the background from the area's colors or attachment,
 * sets the list padding by template type and installs a new AreaAdapter.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.h1_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.play.core.appupdate.b_2

import layout.Area
import layout.DklpTemplate
import layout.Template

import app.home.list.AreaAdapter

import app.install.NewsService

import app.theme.ColorParser

import app.viewbinding.ListItemBinding

import pl.obsalix.news.R
import pl.obsalix.news.list.type.TypeViewModel
import pl.obsalix.news.list.type.home.HomeFragment
import pl.obsalix.news.view.component.image.AttachmentImageView

import app.theme.Colors as AreaStyle

import u4.setHorizontalPadding

import app.disposables.a_2

import app.log.Logger as LogTree
import section.SectionKey

class PartViewGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ListItemBinding
    lateinit var service: NewsService
    lateinit var eventListener: HomeFragment
    lateinit var area: Area

    private val visibilityTracker: a_2 = a_2()


    init {
        val root = LayoutInflater.from(context).inflate(R.layout.part_view_group, this, false)
        addView(root)

        // A null lookup ends construction with a NullPointerException that names the resource, so
        // the layout must keep both IDs.
        val background = b_2.e(root, R.id.backgroundPartView) as AttachmentImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.backgroundPartView))
        val content = b_2.e(root, R.id.itemsRecycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemsRecycler))
        binding = ListItemBinding(root as ConstraintLayout, background, content, 10)

        // Obtains the activity-scoped view model so that it exists for this view's lifetime
        val activity = h1_2.a(context) as FragmentActivity
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[TypeViewModel::class.java]
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The log reads the first section's first link title, so area needs at least one section,
        // a SectionKey in first place and one link, or attaching throws.
        LogTree.debug("onAttachedToWindow: ${(area.sections[0] as SectionKey).section.links[0].getTitle()}")
        // Rebuilds only when the tracker's f() returns 0 and this view is still INVISIBLE;
        // refreshContent sets this same view to VISIBLE, so a later re-attach skips the rebuild.
        if (visibilityTracker.f() == 0 && (binding.icon as View).visibility == INVISIBLE) {
            LogTree.debug("onAttachedToWindow -- setAdapter")
            refreshContent()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogTree.debug("onDetachedFromWindow: ${(area.sections[0] as SectionKey).section.links[0].getTitle()}")
        visibilityTracker.d()
    }

    fun refreshContent() {
        val content: RecyclerView = binding.icon as RecyclerView
        val background: AttachmentImageView = binding.content as AttachmentImageView
        content.visibility = VISIBLE

        val type: Template = area.layout.template

        val bg: String? = area.layout.colors.backgroundAttachmentId
        // The check is true for both null and empty: null != false and true != false are true, so
        // only a non-empty ID gives false != false and takes the image branch.
        if (bg?.isEmpty() != false) {
            val style: AreaStyle = area.layout.colors
            val context: Context = getContext()
            val colorLight: Int = style.colorBackgroundLight
            val colorDark: Int = style.colorBackgroundDark
            val color: Int = if (ColorParser.isDarkMode(context)) colorDark else colorLight
            background.setImage(null, null)
            background.setBackgroundColor(color)
        }
        else {
            background.setBackgroundColor(0)
            background.setImage(bg, null)
        }

        // Padding is set in both branches because refreshContent can run more than once, so
        // padding left by a DklpTemplate area is reset to 0 for other templates.
        if (type is DklpTemplate) {
            content.setHorizontalPadding(resources.getDimensionPixelSize(R.dimen.margin15))
        } else {
            content.setHorizontalPadding(0)
        }

        // A new AreaAdapter is built on every call from the current service, area and
        // eventListener.
        content.setAdapter(AreaAdapter(context, service, area, eventListener))
    }
}
