/*
 * Binds quiz data to a QuizEmbedView by passing the inherited eventListener and the stored
 * QuizEmbed; the cast in bindView throws if the layout inflates any other view type.
 */
package app.embed4

import android.view.View
import app.embed2.QuizEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.QuizEmbedView

class QuizEmbedItem(private val quizData: QuizEmbed) : ContentItem() {
    override fun bindView(view: View) {
        val cvView = view as QuizEmbedView
        cvView.setQuiz(eventListener, quizData)
    }

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = R.layout.item_quiz_embed_view

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
