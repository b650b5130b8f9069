/*
 * Packs many small callbacks into one Callback2 class, and the kind fixed at construction picks
 * the body that invoke runs. Some kinds test a character, a view, a configuration or an instance.
 * One pulls a country code out of JSON text, one stores a poll, and others report weather or
 * pollution events and hand a throwable to b_2.h.
 */
package layout

import android.content.res.Resources
import android.view.View
import androidx.work.impl.utils.p_2
import com.google.android.play.core.appupdate.b_2
import app.events.Destroyable2
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlinx.coroutines.Job
import app.functions.Callback2
import location.LocationEventType
import location.LocationTracker
import location.WeatherUpdateEvent
import embed.EmbedTextNode
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.list.ALiEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.ALinkEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.AParagraphEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.AStyledTextEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox.ATextBoxEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox.ATextBoxPhotoEmbedV3
import pl.obsalix.news.backend.db.poll.DPoll
import pl.obsalix.news.backend.pojo.TemplateType
import polls.PollFields
import app.install.NewsService

class CallbackSwitch(val kind: Int) : Callback2 {

    /**
     * Each branch casts param to the type its kind expects, so a param of another type throws
     * ClassCastException. Kinds 1 and 7 ignore param.
     */
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> TemplateType.apTemplate(param as String?)
            1 -> Unit
            // False for a null param.
            2 -> Destroyable2::class.java.isInstance(param)
            3 -> param == null
            // Given {"country":"DE","city":"X"}, substringAfter leaves DE","city":"X"}, the first
            // quote is at index 2, and the result is "DE". With no quote left the result is "PL".
            // If the marker is missing, the whole string is searched.
            4 -> with((param as String).substringAfter("\"country\":\"")) {
                val end = indexOf("\"")
                val index = if (end != -1) substring(0, end) else "PL"
                index
            }
            5 -> {
                val poll = param as DPoll
                val db = NewsService.db
                // Stores the poll's voted record in place of the one with the same poll id.
                db.g(p_2(db.r, PollFields.pollId, DPoll::getPollId, poll, 2))
                Unit
            }
            6 -> (param as EmbedTextNode).embedText
            7 -> false
            // Masks uiMode with 0x30 and compares it to 32, which is the night-mode-yes value in
            // Android's Configuration, so the result is true only in night mode.
            8 -> ((param as Resources).configuration.uiMode and 0x30) == 32
            9 -> (param as Char) == '-'
            10 -> (param as Char) == '-'
            // Accepts either case of the letter.
            11 -> param as Char == 'T' || param == 't'
            // True only for ASCII digits.
            12 -> (param as Char) == ':'
            13 -> (param as Char) == ':'
            14 -> (param as Char) in '0'..'9'
            15 -> (param as View).id != R.id.imagePlug
            16 -> (param as EmbedTextNode).embedText
            17 -> (param as EmbedTextNode).embedText
            18 -> (param as EmbedTextNode).embedText
            // Gives null when the element is not a Job.
            19 -> (param as ContextElement) as? Job
            20 -> (param as EmbedTextNode).embedText
            21 -> (param as EmbedTextNode).embedText
            22 -> {
                // Kinds 22, 23 and 25 dispatch a failed-update event before passing the throwable
                // on. Kind 24 dispatches success and ignores param.
                LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.WEATHER_UPDATE_FAILED, null))
                b_2.h(14, null, param as Throwable)
                Unit
            }
            23 -> {
                LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.WEATHER_UPDATE_FAILED, null))
                b_2.h(14, null, param as Throwable)
                Unit
            }
            24 -> {
                LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.WEATHER_UPDATED, null))
                Unit
            }
            25 -> {
                LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.POLLUTION_UPDATE_FAILED, null))
                b_2.h(14, null, param as Throwable)
                Unit
            }
            26 -> {
                b_2.h(14, null, param as Throwable)
                Unit
            }
            27 -> {
                b_2.h(14, null, param as Throwable)
                Unit
            }
            28 -> {
                b_2.h(14, null, param as Throwable)
                Unit
            }
            else -> {
                b_2.h(14, null, param as Throwable)
                Unit
            }
        }
    }
}
