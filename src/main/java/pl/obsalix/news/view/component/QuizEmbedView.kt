/*
 * Shows an embedded quiz teaser made of a title, an attachment image with a shimmer placeholder,
 * and a button. The constructor inflates the layout, looks up the four required views and attaches
 * the button's click handler, and setQuiz then fills in the content and starts the image load.
 */
package pl.obsalix.news.view.component

import app.callbacks.DispatchingSupplier
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.ShimmerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import app.navigation2.NewsEventListener
import app.news.handlers.ActionClickListener
import pl.obsalix.news.R
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.embed2.QuizEmbed

class QuizEmbedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Both are set only by setQuiz; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventListener: NewsEventListener
    lateinit var data: QuizEmbed

    val binding: ShimmerBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's
        // ConstraintLayout root becomes a child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.quiz_embed_view, this, false)
        addView(view)
        binding = run {
            // missingId tracks the view being looked up, so the exception below names the first
            // one that is absent.
            var missingId = R.id.button
            val button = b_2.e(view, R.id.button) as ObsalixButton?
            if (button != null) {
                missingId = R.id.image
                val image = b_2.e(view, R.id.image) as AttachmentImageView?
                if (image != null) {
                    missingId = R.id.imgLoader
                    val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
                    if (imgLoader != null) {
                        missingId = R.id.title
                        val title = b_2.e(view, R.id.title) as ObsalixTextView?
                        if (title != null) {
                            val quizBinding = ShimmerBinding(view as ConstraintLayout, button, image, imgLoader, title)
                            // The click handler is attached once here and receives this view, so
                            // it is already in place before setQuiz runs.
                            button.setOnClickListener(ActionClickListener(this, 7))
                            return@run quizBinding
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Shows the quiz: its title and its picture, with the shimmer running until the picture is
     * set; the button opens the quiz.
     */
    fun setQuiz(listener: NewsEventListener, quiz: QuizEmbed) {
        eventListener = listener
        data = quiz
        binding.title.text = quiz.title
        binding.shimmer.showShimmer(true)
        binding.image.setImage(quiz.attachmentId, DispatchingSupplier(this, 14))
    }
}
