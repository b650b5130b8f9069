/*
 * A FrameLayout that inflates a category header layout and fills it in one of three ways. bind
 * shows a flexbox list of the section's link titles, bindHeaderLogo shows a header logo image with
 * an optional caption, and bindAttachment shows the entry's attachment image. Every variant stores
 * the event listener and takes both divider colors from the Area. showOnlyView hides the
 * titleViews group and then shows one chosen child. The two logo variants hide the whole view when
 * the entry lacks the data they need.
 */
package pl.obsalix.news.view.component.categoryheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.flexbox.FlexboxLayoutManager
import extensions.setBottomMargin
import extensions.setTopMargin
import app.home.list.AreaAdapter
import layout.Area
import app.categoryheader.CategoryHeaderCallback
import app.categoryheader.CategoryHeaderClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.SingleNewsViewClickEvent
import section.SectionKey
import section.SectionType
import app.viewbinding.CategoryHeaderBinding

class ObsalixCategoryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: CategoryHeaderBinding
    /**
     * Set by each bind method and read by onItemClick, so reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventListener: NewsEventListener

    /**
     * Inflating with attachToRoot false and then calling addView puts the layout in as a child,
     * and the binding is built from that child.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.category_header_view, this, false)
        addView(view)
        binding = CategoryHeaderBinding.bind(view)
    }

    private fun setLeftRightDividersColor(color: Int) {
        binding.grayDividerLeft.setBackgroundColor(color)
        binding.grayDividerRight.setBackgroundColor(color)
    }

    /**
     * Wraps the entry in a NewsEntryContext whose other two arguments are null and sends it as a
     * single-news click event; AreaAdapter calls this through a function reference.
     */
    fun onItemClick(entry: ANewsEntry) {
        eventListener.onEvent(
            SingleNewsViewClickEvent(NewsEntryContext(entry, null, null)),
        )
    }

    fun bind(eventListener: NewsEventListener, area: Area, section: SectionKey, visible: Boolean) {
        this.eventListener = eventListener
        visibility = VISIBLE
        val templateSections = area.sections
        // The value from getPaddingStart colours the header divider and the value from
        // getPaddingEnd colours both side dividers; both are force-unwrapped, so a null throws
        // here.
        setHeaderDividerColor(area.getPaddingStart(context)!!)
        setLeftRightDividersColor(area.getPaddingEnd(context)!!)
        // The bottom margin is dropped and the group divider hidden when the template is special
        // and has a STATIC section, or when any section is HEADER_LOGO; every element of sections
        // is cast to SectionKey.
        if(area.isSpecialTemplate() && templateSections.any { (it as SectionKey).ident == SectionType.STATIC }){
            setBottomMargin(0)
            binding.groupDivider.visibility = GONE
        }
        if (templateSections.any { (it as SectionKey).ident == SectionType.HEADER_LOGO }) {
            setBottomMargin(0)
            binding.groupDivider.visibility = GONE
        }

        val sectionTitles = section.section.links
        val adapter = with(binding.categoriesTitle) {
            (layoutManager as FlexboxLayoutManager).alignItems = 2
            val manager = layoutManager as FlexboxLayoutManager
            // The value is written and a layout requested only when it differs, so rebinding an
            // already configured list does not trigger a relayout.
            if (manager.justifyContent != 2) {
                manager.justifyContent = 2
                manager.requestLayout()
            }
            AreaAdapter(context, this@ObsalixCategoryHeaderView::onItemClick, sectionTitles, area)
        }
        binding.categoriesTitle.adapter = adapter

        showOnlyView(binding.categoriesTitle)
        // A true visible always zeroes the bottom margin, even when neither section check above
        // matched.
        if(visible) {
            setBottomMargin(0)
        }
    }

    fun bindHeaderLogo(eventListener: NewsEventListener,area: Area, aNewsEntry: ANewsEntry) {
        this.eventListener = eventListener
        setHeaderDividerColor(area.getPaddingStart(context)!!)
        setLeftRightDividersColor(area.getPaddingEnd(context)!!)
        // A null headerLogoData hides the whole view instead.
        aNewsEntry.headerLogoData?.let { headerLogo ->
            val logoEmbeddedTitle = headerLogo.title
            visibility = VISIBLE
            val imagePlug = binding.imgLoader
            val logo = binding.categoriesLogoTitle
            imagePlug.showShimmer(true)
            val height = headerLogo.height
            // When height is null, the logo keeps the height from the layout file.
            if(height != null){
                logo.updateLayoutParams<FrameLayout.LayoutParams> {
                    this.height = height.toInt()
                }
            }
            val logoTitle = binding.headerLogoTitle
            logo.setTopMargin(resources.getDimensionPixelSize(pl.obsalix.news.R.dimen.margin4))
            // The caption shows only when the title is neither null nor empty.
            logoTitle.visibility =  if(logoEmbeddedTitle.isNullOrEmpty()) { GONE } else {
                VISIBLE
            }
            logoTitle.text = logoEmbeddedTitle
            // The value from getPaddingTop becomes the caption text colour.
            logoTitle.setTextColor(area.getPaddingTop(context)!!)
            logo.setImage(
                attachmentId = headerLogo.attachmentId,
                callback = CategoryHeaderCallback(binding, 1)
            )
            logo.setOnClickListener(CategoryHeaderClickListener(this, aNewsEntry, 1))
            val margin10 = resources.getDimensionPixelSize(pl.obsalix.news.R.dimen.margin10)
            this.updatePadding(top = margin10)
            showOnlyView(imagePlug)
            val templateSections = area.sections
            // Unlike bind, this checks only for a STATIC section and ignores whether the template
            // is special.
            if(templateSections.any { (it as SectionKey).ident == SectionType.STATIC }){
                setBottomMargin(0)
                binding.groupDivider.visibility = GONE
            }
        } ?: run {
            visibility = GONE
        }
    }

    fun bindAttachment(eventListener: NewsEventListener, area: Area, aNewsEntry: ANewsEntry) {
        this.eventListener = eventListener
        setHeaderDividerColor(area.getPaddingStart(context)!!)
        setLeftRightDividersColor(area.getPaddingEnd(context)!!)
        // A null attachment id hides the whole view; otherwise the caption is always hidden,
        // because this variant shows only the image.
        aNewsEntry.getAttachmentId()?.let { attachmentId ->
            visibility = VISIBLE
            val logoTitle = binding.headerLogoTitle
            val logo = binding.categoriesLogoTitle
            val imagePlug = binding.imgLoader
            logoTitle.visibility = GONE
            imagePlug.showShimmer(true)
            logo.setImage(
                attachmentId = attachmentId,
                callback = CategoryHeaderCallback(binding, 0)
            )
            logo.setOnClickListener(CategoryHeaderClickListener(this, aNewsEntry, 0))
            showOnlyView(imagePlug)
        } ?: run {
            visibility = GONE
        }
    }

    fun showOnlyView(view: View) {
        binding.titleViews.visibility = GONE
        view.visibility = VISIBLE
    }

    /**
     * Nothing in this class hides the date again, so it stays visible through later binds.
     */
    fun setDate(text: String) {
        binding.date.visibility = VISIBLE
        binding.date.text = text
    }

    fun setHeaderDividerColor(backgroundColor: Int) {
        binding.dividerCustomColor.setBackgroundColor(backgroundColor)
    }

    /**
     * Sets the title text, then hides titleViews and shows the title through showOnlyView.
     */
    fun setText(text: String) {
        binding.title.text = text
        showOnlyView(binding.title)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
