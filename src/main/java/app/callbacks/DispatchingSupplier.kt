/*
 * Implements a single Action whose invoke picks one of thirty behaviours by the integer type and
 * casts target to the class that behaviour expects. Many branches stop a shimmer loader on a view
 * or binding. Others inflate a news item layout, check its required children and return a binding.
 * The rest create cancellation tokens, database open helpers, audio embeds or random ids, or act
 * on text-to-speech playback. The pair of target and type must agree, because each branch casts
 * with as and a mismatch only fails, with ClassCastException, when invoke runs.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.e1_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.v_2
import androidx.room.i_2
import androidx.work.impl.o_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.play.core.appupdate.b_2
import com.google.firebase.sessions.r1_2
import db.OpenHelperConfig
import db.SupportOpenHelper
import reference.ReferenceHolder
import audioembed.AudioEmbedFactory
import java.io.File
import java.util.HashSet
import java.util.UUID
import app.embed2.AudioEmbed
import app.support.MobileServices
import app.support.PushTokens
import session.SessionHolder
import app.viewbinding.ConstraintBinding
import app.viewbinding.ConstraintRootBinding
import app.viewbinding.LongTextOnPhotoNewsViewBinding
import viewbinding.ListNewsBinding
import viewbinding.PhotoEmbedBinding
import app.viewbinding.PhotoNewsCardBinding
import app.viewbinding.ShimmerBinding
import viewbinding.TextBoxPhotoEmbedBinding
import app.viewbinding.ThreeLineBinding
import callbacks.TaskCallback as CancellationTokenWrapper
import databinding.FragmentVideoRollBinding as VideoRollBinding
import audio.TtsUtteranceTask
import audio.control.AudioPlaybackController
import restore.StateObserver
import restore.StateRegistryOwner
import pl.obsalix.news.R
import pl.obsalix.news.audioplayer.AudioPlayerService
import pl.obsalix.news.videoRoll.VideoRollFragment
import pl.obsalix.news.view.component.ArticleEmbedView
import pl.obsalix.news.view.component.HintView
import pl.obsalix.news.view.component.HorizontalBarView
import pl.obsalix.news.view.component.ObsalixDividerLineView
import pl.obsalix.news.view.component.ObsalixTextView
import pl.obsalix.news.view.component.NewsSourceView
import pl.obsalix.news.view.component.PhotoAlbumEmbedView
import pl.obsalix.news.view.component.PhotoDescriptionView
import pl.obsalix.news.view.component.PhotoEmbedView
import pl.obsalix.news.view.component.PhotoFromGalleryView
import pl.obsalix.news.view.component.QuizEmbedView
import pl.obsalix.news.view.component.RecommendedNewsListView
import pl.obsalix.news.view.component.TextBoxPhotoEmbedView
import pl.obsalix.news.view.component.audio.AttachmentFileAudioEmbedView
import pl.obsalix.news.view.component.authors.AuthorsView
import pl.obsalix.news.view.component.categoryheader.ObsalixSpecialCategoryLogoView
import pl.obsalix.news.view.component.image.AttachmentImageView
import pl.obsalix.news.view.component.listitem.AuthorsOnPhotoNewsView
import pl.obsalix.news.view.component.listitem.LatestTileNewsView
import pl.obsalix.news.view.component.listitem.ListNewsView
import pl.obsalix.news.view.component.listitem.TextOnPhotoNewsView
import pl.obsalix.news.view.component.listitem.TileNewsView
import pl.obsalix.news.view.labels.ObsalixEditorialLabel
import pl.obsalix.news.view.labels.ObsalixEditorialLabelBig
import pl.obsalix.news.view.labels.ObsalixFunctionLabel
import pl.obsalix.news.view.labels.ObsalixFunctionLabelBig
import app.news.handlers.NewsEntryView

/**
 * Holds the receiver untyped and the branch selector; nothing checks up front that target has the
 * class the chosen branch casts to.
 */
class DispatchingSupplier(
    val target: Any,
    val type: Int
) : functions.Action {

    /**
     * Returns Unit from branches that act only by side effect, and the created object or computed
     * value from the others, so callers must know which type they passed before using the result.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                with(target as CancellationHolder) {
                    // The token kind follows whichever push implementation is current when invoke
                    // runs: for GMS the token of the held CancellationTokenSource is wrapped with
                    // tag 1, and for HMS the work is handed to CancellationHolder.hmsToken.
                    when (PushTokens.currentImplementation) {
                        MobileServices.GMS -> CancellationTokenWrapper((value as CancellationTokenSource).token, 1)
                        MobileServices.HMS -> CancellationHolder.hmsToken(this)
                    }
                }
            }
            1 -> {
                with(target as VideoRollFragment) {
                    // The !! throws NullPointerException when binding is null, so this branch may
                    // only run while the fragment still holds its view binding.
                    val binding = this.binding!! as VideoRollBinding
                    // INVISIBLE hides the error view but keeps its space in the layout, so the
                    // surrounding views don't shift.
                    binding.errorView.visibility = View.INVISIBLE
                    // Runs after the error view is hidden, so anything onReady shows does not sit
                    // under a visible error.
                    onReady()
                    Unit
                }
            }
            2 -> r0_2.d(target as e1_2)
            3 -> {
                with(target as i_2) {
                    val database = a
                    // The branch yields this Boolean: true when k() returns false, otherwise the
                    // result of m(); m() is not called when k() is false.
                    !database.k() || database.m()
                }
            }
            4 -> {
                with(target as SessionHolder) {
                    open(":memory:")
                }
            }
            5 -> {
                with(target as o_2) {
                    val tag: String = androidx.work.impl.utils.b_2.a
                    val impl = b
                    val ids: MutableSet<String> = HashSet<String>()
                    ids.addAll(e)
                    // Computed from this object; the loop below compares it against the object's
                    // own ids in e.
                    val prerequisites = o_2.u(this)
                    // A continuation whose own ids are among its prerequisites forms a cycle
                    var hasCycles = false
                    // Stops at the first own id also found among the prerequisites; for example
                    // own ids {"a","b"} and prerequisites {"b"} set hasCycles on "b".
                    for (id in ids) {
                        if (prerequisites.contains(id)) {
                            hasCycles = true
                            break
                        }
                    }
                    if (!hasCycles) {
                        ids.removeAll(e)
                    }
                    if (hasCycles) {
                        // The exception message embeds this object's toString, so the failing
                        // continuation can be identified from the log.
                        throw IllegalStateException("WorkContinuation has cycles ($this)")
                    }
                    val db = impl.d
                    val configuration = impl.c
                    // This call and the call in finally form a pair: the finally call runs whether
                    // the two calls in try return or throw, and db.o() runs only when both of them
                    // return normally.
                    db.b()
                    val needsScheduling = try {
                        androidx.work.impl.utils.g_2.b(db, configuration, this)
                        // Read before db.o() and handed out as the value of the try expression, so
                        // it survives the finally block.
                        val scheduling = androidx.work.impl.utils.b_2.a(this)
                        db.o()
                        scheduling
                    } finally {
                        db.f()
                    }
                    if (needsScheduling) {
                        // Runs after the finally call, and only when the value read above is true.
                        androidx.work.impl.i_2.b(configuration, impl.d, impl.f)
                    }
                    Unit
                }
            }
            6 -> {
                with(target as WebChromeClient.CustomViewCallback) {
                    // Forwards to the callback with no extra state kept here; the branch yields
                    // whatever onCustomViewHidden returns.
                    onCustomViewHidden()
                }
            }
            7 -> {
                with(target as NewsEntryView) {
                    // Several branches below follow this pattern: stop the shimmer on one loader
                    // view and yield Unit.
                    mImageLoader.hideShimmer()
                    Unit
                }
            }
            8 -> {
                with(target as ShimmerBinding) {
                    val divider = ArticleEmbedView.defaultFlags
                    shimmer.hideShimmer()
                    Unit
                }
            }
            9 -> {
                with(target as HintView) {
                    val defaultDistance = HintView.defaultFlags
                    hide()
                    Unit
                }
            }
            10 -> {
                with(target as ShimmerBinding) {
                    val defaultFlags = NewsSourceView.defaultValue
                    shimmer.hideShimmer()
                    Unit
                }
            }
            11 -> {
                with(target as PhotoNewsCardBinding) {
                    val defaultFlags = PhotoAlbumEmbedView.defaultValue
                    (photoDescription as ShimmerFrameLayout).hideShimmer()
                    Unit
                }
            }
            12 -> {
                with(target as PhotoEmbedBinding) {
                    val defaultFlags = PhotoEmbedView.defaultValue
                    // The same pattern applied to the image loader of a photo embed binding.
                    imgLoader.hideShimmer()
                    Unit
                }
            }
            13 -> {
                with(target as PhotoNewsCardBinding) {
                    val defaultFlags = PhotoFromGalleryView.defaultValue
                    (overlayLayout as ShimmerFrameLayout).hideShimmer()
                    Unit
                }
            }
            14 -> {
                with(target as QuizEmbedView) {
                    binding.shimmer.hideShimmer()
                    Unit
                }
            }
            15 -> {
                with(target as RecommendedNewsListView) {
                    val initialState = RecommendedNewsListView.initialCount
                    // Rebuilds the columns of the recommended list; the branch yields Unit
                    // whatever populateColumns returns.
                    populateColumns()
                    Unit
                }
            }
            16 -> {
                with(target as TextBoxPhotoEmbedBinding) {
                    val defaultFlags = TextBoxPhotoEmbedView.initialCount
                    imgLoader.hideShimmer()
                    Unit
                }
            }
            17 -> {
                with(target as AudioEmbed) {
                    val defaultFlags = AttachmentFileAudioEmbedView.DEFAULT_INDEX
                    val defaultValue = PhotoDescriptionView.defaultValue
                    // Null title or source becomes an empty string and surrounding whitespace is
                    // trimmed, e.g. title "  Storm warning " and source null give create("Storm
                    // warning", "").
                    AudioEmbedFactory.create(title?.trim() ?: "", source?.trim() ?: "")
                }
            }
            18 -> {
                target as r1_2
                // The cast only checks the target's class; the result is a fresh random UUID
                // string on each call, unrelated to the target.
                UUID.randomUUID().toString()
            }
            19 -> {
                val owner: v_2 = target as StateRegistryOwner
                // Each call registers one more StateObserver with mode 0, so invoking this branch
                // twice for the same owner adds two observers.
                owner.lifecycle.a(StateObserver(owner, 0))
                Unit
            }
            20 -> {
                with(target as TtsUtteranceTask) {
                    val textToSpeechData = request
                    // Fires only on the last sentence: with three sentences lastIndex is 2, so
                    // currentSentence 2 triggers this block while 0 or 1 does nothing.
                    if (textToSpeechData.currentSentence == textToSpeechData.sentences.lastIndex) {
                        // Reset before stopping, so a later start begins again from the first
                        // sentence.
                        textToSpeechData.currentSentence = 0
                        val notifications = AudioPlayerService.notifications
                        // Pauses the task before stopping playback; the branch returns Unit either
                        // way.
                        AudioPlaybackController.pauseTask()
                        AudioPlaybackController.stopPlayback()
                    }
                    Unit
                }
            }
            // Identity branch: returns the target unchanged with no cast.
            21 -> target
            22 -> {
                with(target as ThreeLineBinding) {
                    val defaultFlags = ObsalixSpecialCategoryLogoView.DEFAULT_VALUE
                    (imagePlug as ShimmerFrameLayout).hideShimmer()
                    Unit
                }
            }
            23 -> {
                with(target as OpenHelperConfig) {

                    // A non-null name picks the file location below; a null name skips the block
                    // and builds the helper with the null name as given.
                    val helper = name?.let {

                        if (noBackupFiles) {
                            // Places the database under noBackupFilesDir, e.g. name "news.db"
                            // becomes the absolute path of noBackupFilesDir/news.db.
                            val noBackupFile = File(context.noBackupFilesDir, it)
                            SupportOpenHelper(
                                context,
                                noBackupFile.absolutePath,
                                ReferenceHolder(20),
                                callback,
                                allowDataLossOnRecovery
                            )
                        } else {
                            // Without noBackupFiles the name is passed unchanged; all three
                            // constructions share ReferenceHolder(20), the callback and the
                            // data-loss flag.
                            SupportOpenHelper(
                                context,
                                name,
                                ReferenceHolder(20),
                                callback,
                                allowDataLossOnRecovery
                            )
                        }

                    } ?: SupportOpenHelper(
                        context,
                        name,
                        ReferenceHolder(20),
                        callback,
                        allowDataLossOnRecovery
                    )

                    // Write-ahead logging is applied after construction, so every path returns a
                    // helper with the configured setting.
                    helper.setWriteAheadLoggingEnabled(writeAheadLogging)
                    helper
                }
            }
            24 -> {
                with(target as AttachmentImageView) {

                    val definitionDifficulty = AttachmentImageView.INITIAL_STATE
                    // Resets the image and yields Unit.
                    resetImage()
                    Unit
                }
            }
            25 -> {
                with(target as AuthorsOnPhotoNewsView) {
                    val attrs = AuthorsOnPhotoNewsView.DEFAULT_STYLE
                    // Inflates with attachToRoot false and then adds the root explicitly, so it
                    // joins this view exactly once; it is added before the checks, so a failed
                    // check leaves it attached.
                    val root = LayoutInflater.from(context).inflate(R.layout.authors_on_photo_news_view, this, false)
                    addView(root)
                    // Id of the first required child view that is missing
                    val missingId = run {
                        // Children are checked in a fixed order and the first missing id ends the
                        // run block; lookups whose result the binding needs keep the view in a
                        // val.
                        if (b_2.e<AuthorsView>(root, R.id.authorsView) == null) return@run R.id.authorsView
                        val colorGradient = b_2.e<View>(root, R.id.colorGradient) ?: return@run R.id.colorGradient
                        val gradient = b_2.e<View>(root, R.id.gradient) ?: return@run R.id.gradient
                        if (b_2.e<AppCompatImageView>(root, R.id.iconContentTypeOfNews) == null) return@run R.id.iconContentTypeOfNews
                        if (b_2.e<Group>(root, R.id.iconGroup) == null) return@run R.id.iconGroup
                        if (b_2.e<AttachmentImageView>(root, R.id.image) == null) return@run R.id.image
                        if (b_2.e<Space>(root, R.id.imageCenter) == null) return@run R.id.imageCenter
                        if (b_2.e<ShimmerFrameLayout>(root, R.id.imageLoader) == null) return@run R.id.imageLoader
                        if (b_2.e<ObsalixTextView>(root, R.id.lead) == null) return@run R.id.lead
                        if (b_2.e<ObsalixEditorialLabelBig>(root, R.id.paramEditorialLabel) == null) return@run R.id.paramEditorialLabel
                        if (b_2.e<ObsalixFunctionLabelBig>(root, R.id.paramFunctionLabel) == null) return@run R.id.paramFunctionLabel
                        if (b_2.e<Space>(root, R.id.spaceTypeMargin) == null) return@run R.id.spaceTypeMargin
                        if (b_2.e<Space>(root, R.id.spaceTypeStartMargin) == null) return@run R.id.spaceTypeStartMargin
                        if (b_2.e<ObsalixTextView>(root, R.id.title) == null) return@run R.id.title
                        // This return leaves invoke itself, not just run, so reaching it skips the
                        // exception below and hands back the binding.
                        return ConstraintBinding(root as ConstraintLayout, colorGradient, gradient, 0)
                    }
                    // Reached only when some required child is missing; getResourceName turns the
                    // id into its resource name for the message.
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                }
            }
            26 -> {
                with(target as LatestTileNewsView) {
                    val defaultStyleResultAlt = LatestTileNewsView.DEFAULT_STYLE
                    LongTextOnPhotoNewsViewBinding.inflate(LayoutInflater.from(context), this)
                }
            }
            27 -> {
                with(target as ListNewsView) {
                    val styleArrayOrStyleResId = ListNewsView.DEFAULT_STYLE
                    // Same inflate, add, check, bind sequence as the branch above, using the
                    // recommended news layout.
                    val root = LayoutInflater.from(context).inflate(R.layout.recommended_news_view, this, false)
                    addView(root)
                    val layout = root as ConstraintLayout
                    // Id of the first required child view that is missing
                    val missingId = run {
                        val horizontalBar = b_2.e<HorizontalBarView>(root, R.id.horizontalBar) ?: return@run R.id.horizontalBar
                        if (b_2.e<AppCompatImageView>(root, R.id.iconContentTypeOfNews) == null) return@run R.id.iconContentTypeOfNews
                        if (b_2.e<Group>(root, R.id.iconGroup) == null) return@run R.id.iconGroup
                        if (b_2.e<AttachmentImageView>(root, R.id.image) == null) return@run R.id.image
                        if (b_2.e<ShimmerFrameLayout>(root, R.id.imageLoader) == null) return@run R.id.imageLoader
                        if (b_2.e<ObsalixEditorialLabel>(root, R.id.paramEditorialLabel) == null) return@run R.id.paramEditorialLabel
                        if (b_2.e<ObsalixFunctionLabel>(root, R.id.paramFunctionLabel) == null) return@run R.id.paramFunctionLabel
                        val spaceBar = b_2.e<Space>(root, R.id.spaceBar) ?: return@run R.id.spaceBar
                        if (b_2.e<Space>(root, R.id.spaceTypeMargin) == null) return@run R.id.spaceTypeMargin
                        if (b_2.e<Space>(root, R.id.spaceTypeStartMargin) == null) return@run R.id.spaceTypeStartMargin
                        if (b_2.e<ObsalixTextView>(root, R.id.title) == null) return@run R.id.title
                        if (b_2.e<LinearLayout>(root, R.id.wrapper) == null) return@run R.id.wrapper
                        // The root layout fills both of the first two binding arguments; the bar
                        // and spacer found above fill the other two.
                        return ListNewsBinding(layout, layout, horizontalBar, spaceBar)
                    }
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                }
            }
            28 -> {
                with(target as TextOnPhotoNewsView) {
                    val t = TextOnPhotoNewsView.DEFAULT_STYLE
                    // Inflates the text-on-photo layout and checks its own list of children, which
                    // includes the divider line.
                    val v: View = LayoutInflater.from(context).inflate(R.layout.text_on_photo_news_view, this, false)
                    addView(v)
                    // Id of the first required child view that is missing
                    val missingId = run {
                        if (b_2.e<AuthorsView>(v, R.id.authorsView) == null) return@run R.id.authorsView
                        if (b_2.e<ObsalixDividerLineView>(v, R.id.dividerLine) == null) return@run R.id.dividerLine
                        val gradient = b_2.e<View>(v, R.id.gradient) ?: return@run R.id.gradient
                        if (b_2.e<AppCompatImageView>(v, R.id.iconContentTypeOfNews) == null) return@run R.id.iconContentTypeOfNews
                        if (b_2.e<Group>(v, R.id.iconGroup) == null) return@run R.id.iconGroup
                        if (b_2.e<AttachmentImageView>(v, R.id.image) == null) return@run R.id.image
                        if (b_2.e<ShimmerFrameLayout>(v, R.id.imageLoader) == null) return@run R.id.imageLoader
                        if (b_2.e<ObsalixEditorialLabelBig>(v, R.id.paramEditorialLabel) == null) return@run R.id.paramEditorialLabel
                        if (b_2.e<ObsalixFunctionLabelBig>(v, R.id.paramFunctionLabel) == null) return@run R.id.paramFunctionLabel
                        if (b_2.e<Space>(v, R.id.spaceTypeMargin) == null) return@run R.id.spaceTypeMargin
                        if (b_2.e<Space>(v, R.id.spaceTypeStartMargin) == null) return@run R.id.spaceTypeStartMargin
                        if (b_2.e<ObsalixTextView>(v, R.id.title) == null) return@run R.id.title
                        // Only the gradient lookup is carried into the binding, together with the
                        // root and tag 1.
                        return LongTextOnPhotoNewsViewBinding(v as ConstraintLayout, gradient, 1)
                    }
                    throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
                }
            }
            else -> with(target as TileNewsView) {
                // Every type other than 0 to 28 lands here, so an unlisted type with a
                // non-TileNewsView target throws ClassCastException.
                val styleResId = TileNewsView.DEFAULT_STYLE
                val root = LayoutInflater.from(context).inflate(R.layout.tile_news_view, this, false)
                addView(root)
                // Id of the first required child view that is missing
                val missingId = run {
                    // The tile layout checks the fewest children; none of the found views is
                    // passed on, so the binding gets only the root.
                    if (b_2.e<AppCompatImageView>(root, R.id.iconContentTypeOfNews) == null) return@run R.id.iconContentTypeOfNews
                    if (b_2.e<Group>(root, R.id.iconGroup) == null) return@run R.id.iconGroup
                    if (b_2.e<AttachmentImageView>(root, R.id.image) == null) return@run R.id.image
                    if (b_2.e<ShimmerFrameLayout>(root, R.id.imageLoader) == null) return@run R.id.imageLoader
                    if (b_2.e<ObsalixEditorialLabel>(root, R.id.paramEditorialLabel) == null) return@run R.id.paramEditorialLabel
                    if (b_2.e<ObsalixFunctionLabel>(root, R.id.paramFunctionLabel) == null) return@run R.id.paramFunctionLabel
                    if (b_2.e<Space>(root, R.id.spaceTypeMargin) == null) return@run R.id.spaceTypeMargin
                    if (b_2.e<Space>(root, R.id.spaceTypeStartMargin) == null) return@run R.id.spaceTypeStartMargin
                    if (b_2.e<ObsalixTextView>(root, R.id.title) == null) return@run R.id.title
                    // Returns from invoke with the root binding once all nine required children
                    // exist.
                    return ConstraintRootBinding(root as ConstraintLayout, 1)
                }
                // Names the first missing child, in the order checked above, before failing.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
        }
    }
}
