/*
 * Renders one news entry into a card whose child views are found by id in the binding a subclass
 * supplies, and most of those child views may be absent. bind stores the entry, area and feed
 * source, then works out whether the entry's URL was already seen. It colours category,
 * originator, title, lead, date and authors to match, loads the image, and sets the badge and
 * content-type icon. Area colours take precedence over feed-source colours throughout. The title
 * distinction is highlighted right away, and TitleEllipsisListener highlights it again on the
 * shortened title after layout; applyTextColors reuses the stored state, so bind must run before
 * it.
 */
package app.news.handlers

import android.content.Context
import android.content.res.ColorStateList
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import mn.DotAnimationCallback as LiveCallback
import com.facebook.shimmer.ShimmerFrameLayout
import app.feed.FeedSource
import injection.inject
import layout.ApTemplate
import layout.Area
import layout.DklpTemplate
import layout.DkpTemplate
import layout.TemplateL
import layout.TemplateP
import app.navigation2.NewsEventListener
import app.model.ArticleKind
import app.model.IndicatorStyle
import app.model.MediaType
import app.model.ATitleDistinction as TitleDistinction
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.view.component.ObsalixDividerLineView
import pl.obsalix.news.view.component.ObsalixTextView
import pl.obsalix.news.view.component.authors.AuthorsView
import pl.obsalix.news.view.component.image.AttachmentImageView
import pl.obsalix.news.view.component.listitem.TextOnPhotoNewsView
import pl.obsalix.news.view.labels.ObsalixEditorialLabel
import pl.obsalix.news.view.labels.ObsalixFunctionLabel
import app.sync.TaskDispatcher
import app.callbacks.CallbackDispatcher
import pl.obsalix.news.backend.api.pojo.news.AAuthorData
import app.location.isDarkMode

abstract class NewsEntryView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val binder: () -> Any?

    val binding: ViewBinding = binder() as ViewBinding

    /**
     * Area and feed source from the last bind; highlightTitle and TitleEllipsisListener read them
     * back, with the area taking precedence over the feed source.
     */
    var channelStyle: Area? = null
    var channelLayout: FeedSource? = null

    /**
     * Assigned only in bind; applyTextColors reads it, so calling that before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: ANewsEntry
    var animatedDrawable: AnimatedVectorDrawableCompat? = null
    lateinit var liveCallback: LiveCallback
    var extraBottomPadding: Boolean = false

    /**
     * When false, the seen-URL lookup is skipped and every entry is drawn with its unseen colours.
     */
    open val markAsSeen = true

    val categoryView: TextView? = binding.root.findViewById(R.id.category)
    val originatorView: TextView? = binding.root.findViewById(R.id.originator)

    lateinit var mTitle: ObsalixTextView

    init {
        mTitle = binding.root.findViewById(R.id.title)
    }

    var mDate: TextView? = binding.root.findViewById(R.id.date)

    lateinit var mImageLoader: ShimmerFrameLayout
    lateinit var mImage: AttachmentImageView

    private lateinit var mParamFunctionLabel: ObsalixFunctionLabel
    private lateinit var mParamEditorialLabel: ObsalixEditorialLabel

    init {
        mImageLoader = binding.root.findViewById(R.id.imageLoader)
        mImage = binding.root.findViewById(R.id.image)
        mParamFunctionLabel = binding.root.findViewById(R.id.paramFunctionLabel)
        mParamEditorialLabel = binding.root.findViewById(R.id.paramEditorialLabel)
    }

    /**
     * Nullable because a layout may leave these views out; every use goes through a safe call, so
     * a missing view is simply left alone.
     */
    private val contentTypeIcon: AppCompatImageView? = binding.root.findViewById(R.id.iconContentTypeOfNews)
    private val dividerLine: ObsalixDividerLineView? = binding.root.findViewById(R.id.dividerLine)
    private val gradientView: View? = binding.root.findViewById(R.id.colorGradient)
    private val leadView: TextView? = binding.root.findViewById(R.id.lead)
    private val authorsView: AuthorsView? = binding.root.findViewById(R.id.authorsView)
    private val iconGroup: Group? = binding.root.findViewById(R.id.iconGroup)

    /**
     * Colour resource ids, not colour ints; applySeenColor resolves them. The title pair switches
     * to the light variants for text-on-photo cards, and that check already works during
     * construction because it is a type test.
     */
    private val categoryColor: Int = R.color.xxgray
    private val categorySeenColor: Int = R.color.xgray
    private val titleColor: Int = if (isTextOnPhotoNews()) R.color.titleNewsLight else R.color.titleNewsDark
    private val titleSeenColor: Int = if (isTextOnPhotoNews()) R.color.titleNewsSeenLight else R.color.titleNewsSeenDark
    private val originatorColor: Int = R.color.xxgray
    private val originatorSeenColor: Int = R.color.xgray

    init {
        inject()
    }

    open fun isTextOnPhotoNews(): Boolean = this is TextOnPhotoNewsView

    /**
     * Shows at most one of the two badge labels. The label matching the badge type gets its
     * colours, text and, for ANIMATED_DOT, its animation, and the other label is hidden. A missing
     * badge or any other type hides both.
     */
    private fun setBadgeLabel(entry: ANewsEntry) {
        val badgeLabel = entry.badgeLabel

        if (badgeLabel != null) {
            with(badgeLabel) {
                when (type) {
                    ArticleKind.FUNCTIONAL -> {
                        mParamFunctionLabel.setBadgeBackgroundColor(bgColor)
                        mParamFunctionLabel.setTextColor(fontColor)
                        mParamFunctionLabel.setText(value)
                        if (gadget == IndicatorStyle.ANIMATED_DOT) {
                            mParamFunctionLabel.startAnimation()
                        }
                        mParamFunctionLabel.isVisible = true
                        mParamEditorialLabel.isGone = true
                    }
                    ArticleKind.EDITORIAL -> {
                        mParamEditorialLabel.setBadgeBackgroundColor(bgColor)
                        mParamEditorialLabel.setTextColor(fontColor)
                        mParamEditorialLabel.setText(value)
                        if (gadget == IndicatorStyle.ANIMATED_DOT) mParamEditorialLabel.startAnimation()
                        mParamEditorialLabel.isVisible = true
                        mParamFunctionLabel.isGone = true
                    }
                    else -> {
                        mParamFunctionLabel.isGone = true
                        mParamEditorialLabel.isGone = true
                    }
                }
            }
        } else {
            mParamFunctionLabel.isGone = true
            mParamEditorialLabel.isGone = true
        }

    }

    /**
     * Empty hooks that subclasses override as needed.
     */
    open fun reset() = Unit
    open fun onVisibilityChanged(visible: Boolean) = Unit
    open fun onActiveChanged(active: Boolean) = Unit


    open fun setBottomSeparatorColor(colorRes: Int) = Unit
    open fun setImageBackgroundColor(colorRes: Int) = Unit


    /**
     * Loads the drawable into the icon view and reveals the whole icon group.
     */
    private fun setContentTypeIcon(drawableRes: Int) {
        contentTypeIcon?.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        iconGroup?.isVisible = true
    }


    /** A tap on the entry: the listener gets it with the feed source and area it is shown in. */
    fun onEntryClick(data: ANewsEntry, listener: NewsEventListener?, source: FeedSource?, area: Area?) =
        newsclick.ClickListener(3, source, this, area, listener, data).onClick(this)

    open fun bind(
        data: ANewsEntry, listener: NewsEventListener?, feedSource: FeedSource? = null, area: Area? = null,
    ) {

        this.data = data
        channelStyle = area
        this.channelLayout = feedSource

        // Every colour choice below follows this flag. For example, with markAsSeen true and the
        // URL already recorded, the category turns xgray instead of xxgray.
        val shouldChecked = if (markAsSeen) TaskDispatcher.isUrlSeen(data.getUrl()) else false

        mImageLoader.showShimmer(true)

        // Only the first character is upper-cased, so "sport" becomes "Sport"; a null service name
        // clears the text.
        categoryView?.text = data.getServiceName()?.replaceFirstChar { it.uppercase() }
        applySeenColor(categoryView, categoryColor, categorySeenColor, shouldChecked)

        val originator = data.originator
        if (originator != null && originatorView != null) {
            // Longer originators are cut to 30 characters plus "...", so a 42-character name ends
            // up 33 characters long. A null originator leaves whatever text the view already had.
            originatorView.text = if (originator.length > 30) originator.take(30) + "..." else originator
        }
        applySeenColor(originatorView, originatorColor, originatorSeenColor, shouldChecked)

        mTitle.text = data.getTitle()
        applySeenColor(mTitle, titleColor, titleSeenColor, shouldChecked)

        leadView?.apply {
            // Hidden for a null or empty lead, although the text is still assigned.
            isGone = data.lead.isNullOrEmpty()
            text = data.lead
        }

        applySeenColor(leadView, titleColor, titleSeenColor, shouldChecked)


        // The area wins over the feed source; with neither, the flag is false and the channel
        // override below never runs.
        val ignoreColor = when {
            area != null -> area.layout.colors.ignoreTitleDistinctionColorParam
            feedSource != null -> feedSource.layout.colors.ignoreTitleDistinctionColorParam
            else -> false
        }

        // Normal channel colour. For an area it is the value of area.getPaddingTop(context); for a
        // feed source it is the dark or light font colour, chosen by the current mode.
        val normalColor = when {
            area != null -> area.getPaddingTop(context)
            feedSource != null -> {
                feedSource.layout.colors.run {
                    if (context.isDarkMode) colorFontDark else colorFontLight
                }
            }
            else -> null
        }

        val seenColor = when {
            area != null -> area.layout.colors.run {
                if (context.isDarkMode) colorFontSeenDark else colorFontSeenLight
            }
            feedSource != null -> feedSource.layout.colors.run {
                if (context.isDarkMode) colorFontSeenDark else colorFontSeenLight
            }
            else -> null
        }

        // Replaces the resource colours set above, but only on cards that are not text-on-photo,
        // whose channel ignores the distinction colour, and where both channel colours resolved.
        if (!isTextOnPhotoNews() && ignoreColor && normalColor != null && seenColor != null) {
            mTitle.setTextColor(if (shouldChecked) seenColor else normalColor)
            leadView?.setTextColor(if (shouldChecked) seenColor else normalColor)
        }

        // Runs after the base colours, so the distinction spans sit on top of them.
        data.titleDistinction?.let {
            setTitleDistinction(it)
        }

        data.getDateDescription()?.let {
            // Same 30-character cut as the originator; a null date description keeps the previous
            // text.
            mDate?.text = if (it.length > 30) it.take(30) + "..." else it
        }

        applySeenColor(mDate, originatorColor, originatorSeenColor, shouldChecked)

        // With an attachment id, the shimmer stops once the image callback fires; without one, the
        // placeholder drawable is shown instead.
        data.getAttachmentId()?.let {
            mImage.setImage(it) { mImageLoader.hideShimmer() }
        } ?: mImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder))

        val backgroundColorInt = when {
            area != null -> area.layout.colors.run {
                if (context.isDarkMode) colorBackgroundDark else colorBackgroundLight
            }
            feedSource != null -> feedSource.layout.colors.run {
                if (context.isDarkMode) colorBackgroundDark else colorBackgroundLight
            }
            else -> null
        }

        // The gradient is tinted only when an area or feed source supplied a background colour.
        backgroundColorInt?.let {
            val backgroundColorList = ColorStateList.valueOf(it)
            gradientView?.backgroundTintList = backgroundColorList
        }

        // Author colours: text-on-photo cards reuse the title's current colour for both states,
        // while other cards take the channel colour and fall back to the title resource colour.
        val textNormalColor = if (isTextOnPhotoNews()) mTitle.currentTextColor else normalColor ?: ResourcesCompat.getColor(resources, titleColor, null)
        val textSeenColor = if (isTextOnPhotoNews()) mTitle.currentTextColor else seenColor ?: ResourcesCompat.getColor(resources, titleSeenColor, null)

        val onAuthorClick: (AAuthorData?) -> Unit = { CallbackDispatcher(listener, 3).invoke(it) }
        // Each author tap is passed to a CallbackDispatcher built from the listener and 3.
        authorsView?.setAuthors(data.authors, if (shouldChecked) textSeenColor else textNormalColor, onAuthorClick)

        setBadgeLabel(data)
        setIcon(data)
    }

    private fun setIcon(entry: ANewsEntry) {

        // Only VIDEO sets an icon. Because let returns Unit for any non-null icon, the group is
        // hidden only when the entry has no icon at all.
        entry.icon?.let {
            when (it) {
                MediaType.VIDEO -> {
                    setContentTypeIcon(R.drawable.ic_video)
                }
            }
        } ?: run {
            iconGroup?.isGone = true
        }
    }

    /**
     * Highlights the full distinction text now, then registers a listener that highlights again
     * once the title has been laid out and possibly shortened.
     */
    private fun setTitleDistinction(titleDistinction: TitleDistinction) {
        highlightTitle(titleDistinction.value, titleDistinction, channelStyle, channelLayout)
        mTitle.viewTreeObserver.addOnGlobalLayoutListener(TitleEllipsisListener(this, titleDistinction))
    }

    fun setBackgroundDividerColor(colorRes: Int) {
        dividerLine?.setBackgroundDividerColor(colorRes)
    }

    fun setDividerColor(colorRes: Int) {
        dividerLine?.setDividerColor(colorRes)
    }

    /**
     * Takes resource ids and resolves them against the current theme-less resources, so callers
     * must not pass colour ints.
     */
    fun applySeenColor(textView: TextView?, normalColor: Int, seenColor: Int, seen: Boolean) {
        textView?.setTextColor(
            ResourcesCompat.getColor(
                resources, if (seen) seenColor else normalColor, null
            )
        )
    }

    /**
     * Picks one of three styles in order. A TemplateP layout (area first, then feed source) gets
     * the distinction colour as background with white bold text. A text-on-photo card gets bold
     * text in the distinction colour over backgroundTextOnImage. Any other card gets extra-bold
     * text, coloured by the distinction unless the channel ignores that colour.
     */
    fun highlightTitle(text: String, titleDistinction: TitleDistinction, channelStyle: Area?, channelLayout: FeedSource?) {

        val ignoreColor = channelStyle?.layout?.colors?.ignoreTitleDistinctionColorParam ?: channelLayout?.layout?.colors?.ignoreTitleDistinctionColorParam ?: false

        if ((channelStyle?.layout ?: channelLayout?.layout)?.template is TemplateP) {
            mTitle.applySpan(
                BackgroundColorSpan(
                    context.let {
                        titleDistinction.resolveColor(it)
                    }
                ),
                text
            )
            mTitle.applySpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.alwaysWhite)), text
            )
            mTitle.applyFontSpan(R.font.open_sans_bold, text)
        } else if (isTextOnPhotoNews()) {
            mTitle.applySpan(
                ForegroundColorSpan(context.let { titleDistinction.resolveColor(it) }), text
            )
            mTitle.applyFontSpan(R.font.open_sans_bold, text)
            mTitle.applySpan(
                BackgroundColorSpan(ContextCompat.getColor(context, R.color.backgroundTextOnImage)),
                text
            )
        } else {
            if (!ignoreColor) {
                mTitle.applySpan(ForegroundColorSpan(context.let { titleDistinction.resolveColor(it) }), text)
            }
            mTitle.applyFontSpan(R.font.open_sans_extra_bold, text)
        }
    }


    /**
     * Reapplies seen or unseen colours from the stored entry and channel; entries without video
     * data are left untouched.
     */
    fun applyTextColors() {
        if (data.videoData == null) return

        val shouldChecked = if (markAsSeen) TaskDispatcher.isUrlSeen(data.getUrl()) else false
        applySeenColor(categoryView, categoryColor, categorySeenColor, shouldChecked)
        applySeenColor(originatorView, originatorColor, originatorSeenColor, shouldChecked)
        applySeenColor(mTitle, titleColor, titleSeenColor, shouldChecked)

        val normalColor = when {
            channelStyle != null -> channelStyle!!.getPaddingTop(context)
            channelLayout != null -> {
                channelLayout!!.layout.colors.run {
                    if (context.isDarkMode) colorFontDark else colorFontLight
                }
            }
            else -> null
        }

        val seenColor = when {
            channelStyle != null -> channelStyle!!.layout.colors.run {
                if (context.isDarkMode) colorFontSeenDark else colorFontSeenLight
            }

            channelLayout != null -> channelLayout!!.layout.colors.run {
                if (context.isDarkMode) colorFontSeenDark else colorFontSeenLight
            }

            else -> null
        }

        // Unlike bind, this override depends on the template kind (a special area template or one
        // of four feed-source templates), not on ignoreTitleDistinctionColorParam.
        if (!isTextOnPhotoNews() && (channelStyle?.isSpecialTemplate() == true
                    || channelLayout?.layout?.template is DkpTemplate
                    || channelLayout?.layout?.template is DklpTemplate
                    || channelLayout?.layout?.template is TemplateL
                    || channelLayout?.layout?.template is ApTemplate) && normalColor != null && seenColor != null
        ) {
            mTitle.setTextColor(if (shouldChecked) seenColor else normalColor)
            leadView?.setTextColor(if (shouldChecked) seenColor else normalColor)
        }

        applySeenColor(mDate, originatorColor, originatorSeenColor, shouldChecked)
    }

}
