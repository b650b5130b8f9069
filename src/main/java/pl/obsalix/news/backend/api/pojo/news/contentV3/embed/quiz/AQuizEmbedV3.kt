/*
 * Quiz embed read from JSON "params". Validation delegates to AQuizParams. toEmbed builds a
 * QuizEmbed from the cover's attachment id, a quiz page URL and the headline.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.embed2.QuizEmbed
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3

@Keep
internal data class AQuizEmbedV3(
    @SerializedName("params") private val rawParams: AQuizParams? = null,
) : AEmbedV3() {

    private val params get() = rawParams!!

    override fun processAndValidate(): String? {
        j0.w(rawParams, "params")?.let { return it }
        rawParams!!.processAndValidate()?.let { return it }
        return null
    }

    /**
     * This needs a successful validation first, because params force-unwraps. The path is the
     * service followed by the quiz id segment; for example, service "news" and id "42" give
     * "/news/quiz,qId,42,av,1".
     */
    override fun toEmbed(baseUrl: String): Embed {
        // Base URLs containing ".itg." use the integration quiz host
        val quizUrl = (if (baseUrl.contains(".itg.")) {
            "https://polls-staging.portal.example"
        } else {
            "https://polls.portal.example"
        }) + "/${params.service}/quiz,qId,${params.id},av,1"
        return QuizEmbed(params.cover.attachmentId, quizUrl, params.title)
    }
}
