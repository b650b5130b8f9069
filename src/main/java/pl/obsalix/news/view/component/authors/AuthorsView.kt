/*
 * Shows a list of authors as a row of round avatars beside or above a wrapping list of clickable
 * names, arranged horizontally or vertically by an XML attribute read once at construction.
 * setAuthors is the only entry point: it stores the click handler, cuts the list to the limits of
 * the chosen layout, and rebuilds the avatars and then the names. Each rebuild empties its
 * container, rewires the constraints between the two containers with a ConstraintSet and creates
 * fresh child views, so repeated calls replace earlier content. Every avatar and name calls the
 * shared handler with its own author.
 */
package pl.obsalix.news.view.component.authors

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import authors.AuthorsLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.play.core.appupdate.b_2
import androidx.core.content.ContextCompat
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.AAuthorData
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.viewbinding.WebBinding
import extensions.setMargins
import extensions.setOffset

@SuppressLint("SetTextI18n")
class AuthorsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * links holds the avatar row, web the names flexbox and layout the root; the methods cast each
     * back to that type.
     */
    private val binding: WebBinding
    private var clickHandler: (AAuthorData?) -> Unit = {}
    private val orientation: AuthorsLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.authors_view, this, false)
        addView(view)

        // Every required child view must be present in the layout
        val authorsAvatars = b_2.e(view, R.id.authorsAvatars) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.authorsAvatars))
        val authorsNames = b_2.e(view, R.id.authorsNames) as FlexboxLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.authorsNames))
        val root = view as ConstraintLayout
        binding = WebBinding(root, authorsAvatars, authorsNames, root)

        // Index 0 of the AuthorsView styleable picks the layout by enum ordinal, defaulting to
        // Horizontal; a value outside the entries range throws IndexOutOfBoundsException.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AuthorsView, 0, 0)
        val index = ta.getInt(0, AuthorsLayout.Horizontal.ordinal)
        orientation = AuthorsLayout.entries[index]
        ta.recycle()
    }

    fun setAuthors(authors: List<AAuthorData>, defaultColor: Int, clickHandler: (AAuthorData?) -> Unit) {
        // An empty list hides the view, but both containers are still cleared below.
        visibility = if (authors.isNotEmpty()) View.VISIBLE else View.GONE
        this.clickHandler = clickHandler
        // take keeps at most the given count, so with five authors and an avatar limit of three
        // only the first three get avatars, while names apply their own limit.
        setAvatars(authors.take(orientation.avatarsCount))
        setNames(authors.take(orientation.namesCount), defaultColor)
    }

    private fun setAvatars(authors: List<AAuthorData>) {
        // One author with a non-empty attachment id is enough to show the row; authors without one
        // still get an avatar showing the placeholder image.
        val hasAvatars = authors.any { item -> !item.attachmentId.isNullOrEmpty() }
        val container = binding.links as LinearLayout
        val constraint = binding.layout as ConstraintLayout
        container.isVisible = hasAvatars
        val avatarSize = context.resources.getDimensionPixelSize(orientation.avatarSize)
        // For a 48 px avatar size the offset is -24, half an avatar; horizontal layouts and rows
        // without avatars reset it to 0.
        this.setOffset(if (hasAvatars && orientation == AuthorsLayout.Vertical) -avatarSize / 2 else 0) // avatars vertical need to be out of the view bounds
        container.removeAllViews()

        // Cloning keeps the current constraints, so only the avatar row's bottom anchor changes.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraint)
        if (orientation == AuthorsLayout.Vertical) {
            constraintSet.connect(container.id, ConstraintSet.BOTTOM, (binding.web as FlexboxLayout).id, ConstraintSet.TOP) // avatars sit right above the names
        } else {
            constraintSet.connect(container.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(constraint)
        constraint.setConstraintSet(null)
        constraint.requestLayout()

        authors.forEachIndexed { index, authorData ->
            val imageView = AttachmentImageView(context)
            val layoutParams = RelativeLayout.LayoutParams(avatarSize, avatarSize)
            imageView.layoutParams = layoutParams
            imageView.ready = true
            imageView.background = ContextCompat.getDrawable(context, R.drawable.background_author_avatar)
            // The placeholder stays when the author has no attachment id, and until the image
            // loads otherwise.
            imageView.setImageResource(R.drawable.ic_author_profile_empty)
            imageView.clipToOutline = true
            authorData.attachmentId?.let {
                // Once loaded, the avatar fills its round frame.
                imageView.setImage(attachmentId = it) {
                    imageView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                }
            }
            imageView.setOnClickListener {
                clickHandler.invoke(authorData)
            }
            // Only avatars after the first get a start margin, spacing them apart.
            if (index > 0) {
                val marginStart = context.resources.getDimensionPixelSize(R.dimen.margin10)
                val marginTop = 0
                imageView.setMargins(marginStart = marginStart, marginTop = marginTop)
            }
            container.addView(imageView)
        }

    }

    private fun setNames(authors: List<AAuthorData>, defaultColor: Int) {
        val container = binding.web as FlexboxLayout
        val constraint = binding.layout as ConstraintLayout
        val avatarsContainer = binding.links as LinearLayout
        container.removeAllViews()
        // The opacity of all names is taken from the chosen layout.
        container.alpha = orientation.alpha

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraint)
        // Vertical puts the names below the avatar row at the start edge; horizontal places them
        // after the avatar row, between its top and bottom, stretching to the parent end.
        if (orientation == AuthorsLayout.Vertical) {
            constraintSet.connect(container.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(container.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(container.id, ConstraintSet.TOP, avatarsContainer.id, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(container.id, ConstraintSet.START, avatarsContainer.id, ConstraintSet.END)
            constraintSet.connect(container.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(container.id, ConstraintSet.BOTTOM, avatarsContainer.id, ConstraintSet.BOTTOM)
            constraintSet.connect(container.id, ConstraintSet.TOP, avatarsContainer.id, ConstraintSet.TOP)
        }
        constraintSet.applyTo(constraint)
        constraint.setConstraintSet(null)
        constraint.requestLayout()

        authors.forEachIndexed { index, authorData ->
            val textView = when (orientation) {
                AuthorsLayout.Horizontal -> TextView(
                    ContextThemeWrapper(context, R.style.AuthorsNamesOnPhotoNews)
                )
                AuthorsLayout.Vertical -> TextView(context)
            }

            textView.typeface = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
            textView.setTextColor(defaultColor)
            // getDimension already returns pixels, so the size is set in px to avoid scaling it
            // again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(orientation.textSize))
            val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = layoutParams
            // Every name but the last gets a trailing comma: with three authors, indexes 0 and 1
            // end in a comma and index 2 has none; a single author never gets one.
            val hasComma = authors.size > 1 && index != authors.size - 1
            textView.text = "${authorData.name}" + if (hasComma) "," else ""
            textView.setOnClickListener {
                clickHandler.invoke(authorData)
            }
            // The top margin follows the comma, so the last name is the only one without it.
            if (hasComma) {
                val marginStart = 0
                val marginTop = context.resources.getDimensionPixelSize(R.dimen.margin5)
                textView.setMargins(marginStart = marginStart, marginTop = marginTop)
            }
            container
                .addView(textView)
            // Set only when a name is added; with no authors the container keeps its old
            // visibility while the view itself is GONE.
            container.visibility = View.VISIBLE
        }
    }
}
