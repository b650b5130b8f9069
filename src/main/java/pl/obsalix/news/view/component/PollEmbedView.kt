/*
 * Shows an embedded poll: a question, one radio button per answer and a vote button, and after
 * voting a percentage bar per answer plus a total vote count. bind builds the answer views from
 * the PollState and looks up a local DPoll record for this poll; if one exists it goes straight to
 * the results, otherwise it shows the vote button. submitVote stores the chosen answer in
 * poll.extra, switches to animated results, saves a DPoll record locally and sends the answer
 * either to the quiz API or to the poll's backend URL. bind must run first, because poll and
 * service are lateinit and every other method reads poll.
 */
package pl.obsalix.news.view.component

import app.identity.PollIdAccessor
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import news.service.ApiClient
import app.api2.ApiClientFactory
import app.viewbinding.PollAnswerRow
import app.viewbinding.ThreeLineBinding
import app.feed.ResultMapper
import com.google.android.play.core.appupdate.b_2
import androidx.core.widget.CompoundButtonCompat
import polls.PollFields as DPollDao
import errors.ErrorUtils
import app.callbacks2.ValueFactory
import androidx.core.content.res.ResourcesCompat
import cookies.HttpClientFactory
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import app.remoteconfig.FetchContinuation
import okhttp3.Request
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.poll.ASendPollAnswerRequest
import pl.obsalix.news.backend.db.poll.DPoll
import app.embed4.PollState
import io.reactivex.schedulers.Schedulers
import app.support2.TypefaceSpan
import app.install.NewsService
import storage.EntityBox
import io.objectbox.query.QueryBuilder.StringOrder
import kotlin.math.roundToInt

class PollEmbedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    lateinit var poll: PollState
    lateinit var service: NewsService
    /**
     * Filled by bind in answer order, so position i in either list matches poll.data.answers[i];
     * setProgressesAsAnswered relies on that order.
     */
    val answerButtons = ArrayList<AppCompatRadioButton>()
    val progressRows = ArrayList<PollAnswerRow>()
    /**
     * The field names do not match the views: firstLine is the total-votes text, secondLine the
     * question, thirdLine the vote button and imagePlug the answers RadioGroup.
     */
    val binding: ThreeLineBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.poll_embed_view, this, false)
        addView(view)
        binding = run {
            // missingId always holds the ID currently being looked up, so when a lookup returns
            // null the exception at the end names that first missing view.
            var missingId = R.id.allVotes
            val allVotes = b_2.e(view, R.id.allVotes) as ObsalixTextView?
            if (allVotes != null) {
                missingId = R.id.answersGroup
                val answersGroup = b_2.e(view, R.id.answersGroup) as RadioGroup?
                if (answersGroup != null) {
                    missingId = R.id.horizontalLineBottom
                    if ((b_2.e(view, R.id.horizontalLineBottom) as HorizontalBarView?) != null) {
                        missingId = R.id.horizontalLineTop
                        if ((b_2.e(view, R.id.horizontalLineTop) as HorizontalBarWithCenterLineView?) != null) {
                            missingId = R.id.question
                            val question = b_2.e(view, R.id.question) as ObsalixTextView?
                            if (question != null) {
                                val root = view as ConstraintLayout
                                missingId = R.id.vote
                                val vote = b_2.e(view, R.id.vote) as ObsalixButton?
                                if (vote != null) {
                                    return@run ThreeLineBinding(root, allVotes, answersGroup, question, vote, 5)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    fun submitVote() {
        (binding.thirdLine as ObsalixButton).visibility = View.GONE
        // bind gives each radio button its answer index as its view ID, so the checked ID is used
        // directly as an index into answers.
        poll.extra = poll.data.answers[(binding.imagePlug as RadioGroup).checkedRadioButtonId]
        resetButtons()
        // Must come after poll.extra is set, because the chosen answer and the total each get one
        // extra vote only when extra is non-null.
        setProgressesAsAnswered(true)
        showVoteCount()
        // NOTIFY IN LOCAL DB AS ALREADY VOTED
        val pollId = poll.data.pollId
        // The record is saved before any request is sent, so a later bind shows the results
        // whatever the request's outcome.
        val db = NewsService.db
        // The record expires DPoll.getExpirationDurationMs() milliseconds after the vote.
        val localPoll = DPoll(
            pollId = pollId,
            expireMs = System.currentTimeMillis() + DPoll.getExpirationDurationMs()
        )
        (db.r as EntityBox<DPoll>).box.put(localPoll)
        val model = poll.data
        // Quiz polls go through the quiz service with numeric IDs; all others go through a plain
        // HTTP request to the poll's own backend.
        if (model.obsalixQuiz) {
            // SEND TO QUIZ API
            service.let {
                val request = ASendPollAnswerRequest(
                    model.pollId.toInt(),
                    poll.data.serviceName,
                    poll.data.questionId.toInt(),
                    listOf(poll.extra!!.id)
                )
                // The request runs on the io scheduler and its result is delivered on the main
                // thread to an observer with separate success and error handlers.
                val response = ApiClientFactory.buildRequest(
                    ApiClient.quizService.sendPollAnswer(request),
                    "poll/response",
                    mapOf(),
                    ValueFactory(20)
                )
                    .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val observer = ConsumerSingleObserver(a_2(ResultMapper(15), 3), a_2(ResultMapper(16), 4))
                try {
                    response.observeOn(mainThread).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw ErrorUtils.nullPointer(e, "subscribeActual failed", e)
                }
            }
        } else {
            // SEND TO BACKEND URL
            val url = String.format("%s?q_%s=%s", model.backend, model.questionId, poll.extra!!.id)
            val client = HttpClientFactory.redirectlessInstance
            val request = Request.Builder().url(url).build()
            val response = io.reactivex.internal.operators.single.b_2(FetchContinuation(5, client, request), 0)
                .subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val observer = ConsumerSingleObserver(a_2(ResultMapper(17), 5), a_2(ResultMapper(18), 6))
            try {
                response.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw ErrorUtils.nullPointer(e, "subscribeActual failed", e)
            }
        }
    }

    private fun setProgressesAsAnswered(animated: Boolean) {
        // The poll's counts do not include this user's vote, so one is added. With votesCount 9
        // and the chosen answer at 3 votes, votesSum is 10 and that row shows 4 votes, so 40%.
        val votesSum = if (poll.extra != null) poll.data.votesCount + 1 else poll.data.votesCount
        var idx = DEFAULT_INDEX
        progressRows.forEach {
            it.root.visibility = View.VISIBLE
            val answer = poll.data.answers[idx++]
            val votes = if (poll.extra == answer) answer.votes + 1 else answer.votes
            it.percentage.text =
                "${if (votesSum == 0) 100 else votes.div(votesSum.toFloat()).times(100).roundToInt()}%"
            // With max set to the total, each bar fills in proportion to its answer's share.
            it.progress.max = votesSum
            if (animated) {
                // Animates the bar from empty to its vote count over one second, slowing toward
                // the end.
                ObjectAnimator.ofInt(
                    it.progress,
                    "progress",
                    0,
                    votes
                )
                    .apply {
                        duration = 1000
                        interpolator = DecelerateInterpolator()
                        start()
                    }
            } else {
                it.progress.progress = votes
            }
        }
    }

    fun showVoteCount() {
        (binding.thirdLine as ObsalixButton).visibility = View.GONE
        val allVotes = binding.firstLine as ObsalixTextView
        allVotes.visibility = View.VISIBLE
        // The count includes the user's own vote, matching the total used by
        // setProgressesAsAnswered.
        val votesLabel = context.getString(R.string.pollVotesLabel) + " " +
            (if (poll.extra != null) poll.data.votesCount + 1 else poll.data.votesCount)
        val spannableString = SpannableString(votesLabel)
        // Both spans cover only the first eight characters of the label, making them gray and
        // semibold.
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.grayTextColor, null)), 0,
            8, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            TypefaceSpan(
                ResourcesCompat.getFont(
                    context,
                    R.font.open_sans_semibold
                )!!
            ), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        allVotes.text = spannableString
    }

    fun resetButtons() {
        // Removing the indicator drawable, tint and padding leaves each button as a plain text
        // label, and making it unclickable stops the answer from being changed after the vote.
        for (button in answerButtons) {
            button.setPadding(0, 0, 0, 0)
            CompoundButtonCompat.setButtonTintList(button, null)
            button.buttonDrawable = null
            button.isClickable = false
        }
    }

    fun bind(poll: PollState, service: NewsService) {
        this.poll = poll
        this.service = service
        val answersGroup = binding.imagePlug as RadioGroup
        // Everything from an earlier bind is cleared, so reusing this view for another poll does
        // not stack answers.
        answersGroup.clearCheck()
        answersGroup.removeAllViews()
        answerButtons.clear()
        progressRows.clear()
        (binding.secondLine as ObsalixTextView).text = poll.data.question
        val inflater = LayoutInflater.from(context)
        // Each answer adds its radio button and then its progress row to the same RadioGroup, so
        // the group's children alternate button, row.
        poll.data.answers.forEachIndexed { index, answer ->
            run {

                // Button
                (inflater
                    .inflate(R.layout.poll_radio_answer_view, answersGroup, false)
                        as AppCompatRadioButton)
                    .apply {
                        id = index
                        text = answer.answer
                        answersGroup.addView(this)
                        answerButtons.add(this)
                    }

                // Progress
                val row = inflater.inflate(R.layout.poll_progress_answer_view, answersGroup, false)
                var missingId = R.id.percentage
                val percentage = b_2.e(row, R.id.percentage) as ObsalixTextView?
                if (percentage != null) {
                    missingId = R.id.progress
                    val progress = b_2.e(row, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        PollAnswerRow(row as ConstraintLayout, percentage, progress)
                            .apply {
                                // Rows stay hidden until setProgressesAsAnswered shows them.
                                root.visibility = View.GONE
                                answersGroup.addView(root)
                                progressRows.add(this)
                            }
                        return@run
                    }
                }
                throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(missingId))
            }
        }


        // CHECK IF USER ALREADY VOTED IN DB
        val pollId = poll.data.pollId
        val db = NewsService.db
        val builder = (db.r as EntityBox<DPoll>).box.query()
        // The match is on pollId alone, case-sensitive; any stored record for this poll counts as
        // already voted.
        builder.equal(DPollDao.pollId, pollId, StringOrder.CASE_SENSITIVE)
        val localPoll = builder.build().findFirst()
        if (localPoll != null) {
            // No animation here, because this path is the redisplay of an earlier vote.
            setProgressesAsAnswered(false)
            resetButtons()
            showVoteCount()
        } else {
            val vote = binding.thirdLine as ObsalixButton
            vote.visibility = View.VISIBLE
            (binding.firstLine as ObsalixTextView).visibility = View.GONE
            // Restores the selection saved in onDetachedFromWindow, so a scrolled-away poll keeps
            // its choice.
            answersGroup.check(this.poll.selectedId)
            vote.getLabel().compoundDrawablePadding = 10
            vote.getLabel().setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_right_blue_with_line,
                0
            )
            vote.setOnClickListener { submitVote() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saves the current selection into the PollState so a later bind can restore it with
        // check.
        poll.selectedId = (binding.imagePlug as RadioGroup).checkedRadioButtonId
    }
}
