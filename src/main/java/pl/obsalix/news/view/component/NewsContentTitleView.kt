/*
 * Shows a news item's header: title, date, category, update note, sponsored mark and the list of
 * originators, with optional avatars. init inflates news_content_title_view, requires each listed
 * child to be present, stores them in a NewsContentTitleBinding, and may take the title color from
 * XML attributes. setData fills the text views and hides category, separator, update and sponsored
 * mark when their data is missing. It then calls setOriginators, which builds one TextView per
 * author and, when there are at most two authors, one avatar each.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.play.core.appupdate.b_2
import androidx.core.content.ContextCompat
import extensions.setMargins
import app.news.handlers.TitleData
import app.news.model.NewsAuthor
import app.news.model.NewsAuthorAvatar
import pl.obsalix.news.R
import pl.obsalix.news.R.styleable as Styleables
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.support2.TypefaceSpan
import viewbinding.NewsContentTitleBinding

class NewsContentTitleView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Holds the required children found in init; setData and setOriginators reach every view
     * through it.
     */
    private val binding: NewsContentTitleBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as the parent with attachToRoot false gives the root FrameLayout params
        // from its XML; addView then makes it this view's only child.
        val rootView = layoutInflater.inflate(R.layout.news_content_title_view, this, false)
        addView(rootView)
        // Each lookup takes the result of b_2.e for one id. A null result throws a
        // NullPointerException naming that resource, so a layout missing any of these ids fails at
        // construction.
        val bottomBar = b_2.e(rootView, R.id.bottomBar) as HorizontalBarView?
        if (bottomBar == null) {
            val missingId = rootView.resources.getResourceName(R.id.bottomBar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val category = b_2.e(rootView, R.id.category) as TextView?
        if (category == null) {
            val missingId = rootView.resources.getResourceName(R.id.category)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val date = b_2.e(rootView, R.id.date) as TextView?
        if (date == null) {
            val missingId = rootView.resources.getResourceName(R.id.date)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val newsHeaderTitle = b_2.e(rootView, R.id.newsHeaderTitle) as ObsalixTextView?
        if (newsHeaderTitle == null) {
            val missingId = rootView.resources.getResourceName(R.id.newsHeaderTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val originatorsAvatars = b_2.e(rootView, R.id.originatorsAvatars) as LinearLayout?
        if (originatorsAvatars == null) {
            val missingId = rootView.resources.getResourceName(R.id.originatorsAvatars)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val originatorsName = b_2.e(rootView, R.id.originatorsName) as LinearLayout?
        if (originatorsName == null) {
            val missingId = rootView.resources.getResourceName(R.id.originatorsName)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val separator = b_2.e(rootView, R.id.separator) as View?
        if (separator == null) {
            val missingId = rootView.resources.getResourceName(R.id.separator)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val sponsoredMark = b_2.e(rootView, R.id.sponsoredMarkView) as NewsSponsoredMarkView?
        if (sponsoredMark == null) {
            val missingId = rootView.resources.getResourceName(R.id.sponsoredMarkView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val update = b_2.e(rootView, R.id.update) as TextView?
        if (update == null) {
            val missingId = rootView.resources.getResourceName(R.id.update)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
        binding = NewsContentTitleBinding(rootView as ConstraintLayout, category, date, newsHeaderTitle, originatorsAvatars, originatorsName, separator, sponsoredMark, update)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleables.NewsContentTitleView, 0, 0)

            // Index 0 is the first attribute of the NewsContentTitleView styleable; when it is
            // unset, the title falls back to R.color.white. Without XML attrs, the layout's color
            // stays.
            newsHeaderTitle.setTextColor(a.getColor(0, resources.getColor(R.color.white, null)))

            // TypedArray instances are pooled, so this one must be recycled once the value is
            // read.
            a.recycle()
        }
    }

    private fun setOriginators(data: TitleData) {
        val context = context
        val viewGroup = binding.originatorsName
        val viewGroup2 = binding.originatorsAvatars
        // An empty originator list hides the names group, and the loop then adds nothing.
        viewGroup.visibility =
            if (data.originators.isNotEmpty()) View.VISIBLE else View.GONE

        (data.originators as List<NewsAuthor>).forEachIndexed { index: Int, element: NewsAuthor ->
            val textView = TextView(context)
            val roleVal: String? = element.role
            val avatarVal: NewsAuthorAvatar? = element.avatar
            val nameVal: String = element.name
            // The trailing space separates role from name; a null or blank role gives an empty
            // prefix, so the text is only the name.
            val roleAndPostfix: String = if (roleVal != null && !roleVal.isBlank()) "$roleVal " else ""
            val text = roleAndPostfix.plus(nameVal)

            // Set style for role (not bold author name) and author name
            val stringBuilder = SpannableString(text)
            // The color and regular-font spans cover only the prefix. For example, role "Editor"
            // and name "N" give the text "Editor N", and both spans cover indexes 0 to 7, the role
            // and its space. The name keeps the bold face and gray color set on the TextView
            // below. With an empty prefix, the spans have zero length.
            val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.newsTitleElements, null))
            stringBuilder.setSpan(
                foregroundColorSpan,
                0,
                roleAndPostfix.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val typeface = ResourcesCompat.getFont(context, R.font.open_sans)
            // The !! throws NullPointerException if the open_sans font cannot be loaded.
            val typefaceSpan = TypefaceSpan(typeface!!)
            stringBuilder.setSpan(
                typefaceSpan,
                0,
                roleAndPostfix.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            textView.text = stringBuilder
            // End of setting role/author name style

            textView.setTextColor(resources.getColor(R.color.xxxxxgray, null))
            val typefaceBold = ResourcesCompat.getFont(context, R.font.open_sans_bold)
            textView.typeface = typefaceBold
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; any other unit
            // would scale the value a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font17))
            // Each author after the first gets margin3 as top padding; left, right and bottom
            // padding stay unchanged.
            if (index > 0) {
                val smallMarginResId = context.resources.getDimensionPixelSize(R.dimen.margin3)
                textView.setPadding(textView.paddingLeft, smallMarginResId, textView.paddingRight, textView.paddingBottom)
            }
            viewGroup.addView(textView)

            // set author avatar
            if (data.originators.size <= 2 && avatarVal?.attachmentId != null && avatarVal.attachmentId.isNotEmpty()) {
                val imageView = AttachmentImageView(context)
                val width = context.resources.getDimensionPixelSize(R.dimen.margin50)
                val height = context.resources.getDimensionPixelSize(R.dimen.margin50)
                imageView.layoutParams = RelativeLayout.LayoutParams(width, height)
                imageView.ready = true

                imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_author_avatar))
                imageView.setImage(avatarVal.attachmentId) { }
                // Avatars after the first get margin10 through setMargins.
                if (index > 0) {
                    imageView.setMargins(context.resources.getDimensionPixelSize(R.dimen.margin10), 0)
                }
                viewGroup2.addView(imageView)
                viewGroup2.visibility = VISIBLE
            }

            // With exactly one originator, update and category are constrained below the names
            // group. The params are reassigned so the layout picks up the change. The loop runs
            // once in this case.
            if (data.originators.size == 1) {
                val updateParams = binding.update.layoutParams as ConstraintLayout.LayoutParams
                updateParams.topToBottom = viewGroup.id
                binding.update.layoutParams = updateParams

                val categoryParams = binding.category.layoutParams as ConstraintLayout.LayoutParams
                categoryParams.topToBottom = viewGroup.id
                binding.category.layoutParams = categoryParams
            }
        }
    }

    /**
     * Fills every part from data in one pass; the originator views are built last.
     */
    fun setData(data: TitleData) {
        val label = data.sponsoredMark
        val update = data.updateLabel
        val title = binding.newsHeaderTitle
        val sponsoredMarkContainer = binding.sponsoredMarkView
        val updateContainer = binding.update

        title.text = data.text

        binding.date.text = data.dateLabel

        binding.category.text = data.category
        // A null or empty category hides both the category and the separator and clears the date's
        // padding.
        if (data.category == null || data.category.isEmpty()) {
            binding.category.visibility = GONE
            binding.separator.visibility = GONE
            binding.date.setPadding(0, 0, 0, 0)
        }

        updateContainer.text = update
        // The update note is shown only for non-null, non-empty text.
        updateContainer.visibility = if (!update.isNullOrEmpty()) VISIBLE else GONE

        // A null sponsoredMark hides the mark; otherwise the mark is shown and given the label.
        sponsoredMarkContainer.visibility = if (label == null) GONE else VISIBLE
        label?.let { sponsoredMarkContainer.setData(it) }

        // Set originators

        setOriginators(data)
    }
}
