/*
 * Routes clicks from many kinds of views to the right action through one listener class. The
 * integer id given at construction picks which branch runs and what type the target is cast to. A
 * target that does not match its id throws ClassCastException on click. Most branches build an
 * event from the target's data and pass it to the target's own event listener. The others run the
 * action on the target directly.
 */
package app.news.handlers

import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.v_2
import com.google.android.play.core.install.InstallException
import android.app.Dialog
import app.events.ArticleEmbedClickEvent
import app.events.ArticleSmallEmbedClickEvent
import app.events.ClickablePhotoEmbedClickEvent
import app.events.ContestEmbedClickEvent
import app.events.PhotoAlbumEmbedClickEvent
import app.events.QuizEmbedClickEvent
import app.navigation2.NewsEventListener
import playerui.AudioEmbedController
import pl.FloatingVideoAction
import pl.obsalix.news.audioplayer.AudioPlayerService
import pl.obsalix.news.info.NotificationInfoFragment
import pl.obsalix.news.list.MoreAreasEvent
import pl.obsalix.news.list.type.ListLoaderAction
import pl.obsalix.news.view.component.ArticleEmbedView
import pl.obsalix.news.view.component.ArticleEmbedView as ArticleSmallEmbedView
import pl.obsalix.news.view.component.ClickablePhotoEmbedView
import pl.obsalix.news.view.component.ContestEmbedView
import pl.obsalix.news.view.component.PhotoAlbumEmbedView
import pl.obsalix.news.view.component.PollEmbedView
import pl.obsalix.news.view.component.QuizEmbedView
import pl.obsalix.news.widgets.WidgetFragment
import app.inappupdate.InAppUpdateHelper
import audio.control.AudioPlaybackController
import app.floating.VideoFloatingViewController as SheetController

/**
 * Target and id are not checked against each other when the listener is built; a wrong pairing
 * only fails at the first click.
 */
class ActionClickListener(
    val target: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            // Ids 0 to 3 and 5 follow the same pattern, and the !! assertions throw
            // NullPointerException if the view has no listener or no data when clicked.
            0 -> {
                val holder = target as ArticleEmbedView

                holder.eventListener!!.onEvent(
                    ArticleEmbedClickEvent(holder.data!!)
                )
            }
            1 -> {
                val view = target as ArticleSmallEmbedView

                view.eventListener!!.onEvent(
                    ArticleSmallEmbedClickEvent(view.data!!)
                )
            }
            2 -> {
                val view = target as ClickablePhotoEmbedView

                view.eventListener!!.onEvent(
                    ClickablePhotoEmbedClickEvent(view.embed!!)
                )
            }
            3 -> {
                val view = target as ContestEmbedView

                view.eventListener!!.onEvent(
                    ContestEmbedClickEvent(view.data!!)
                )
            }
            // Unlike the event branches, id 4 sends no event and runs the loader action straight
            // away.
            4 -> {
                val action = target as ListLoaderAction

                action.invoke()
            }
            5 -> {
                val view = target as PhotoAlbumEmbedView

                view.eventListener!!.onEvent(
                    PhotoAlbumEmbedClickEvent(view.data!!)
                )
            }
            6 -> {
                (target as PollEmbedView).submitVote()
            }
            7 -> {
                val view = target as QuizEmbedView

                // Id 7 uses no null assertions on the listener or the data, unlike the other event
                // branches.
                view.eventListener.onEvent(
                    QuizEmbedClickEvent(view.data)
                )
            }
            8 -> {
                val view = target as AudioEmbedController
                val item = view.info

                // The clicked item is passed to the notification side before playTask is called,
                // so loading always comes before playback on each click.
                AudioPlayerService.notifications.loadTask(item)

                AudioPlaybackController.playTask()
            }
            9 -> {
                val view = target as com.google.android.material.textfield.c_2
                val editText = view.i

                // A missing edit text makes the click do nothing.
                if (editText != null) {
                    editText.getText()?.clear()
                    view.p()
                }
            }
            10 -> {
                val view = target as com.google.android.material.textfield.k
                view.t()
            }
            11 -> {
                val view = target as v_2
                val editText = view.f

                if (editText == null) return

                // The selection end is read before the transformation is swapped and set again
                // afterwards; a negative value means there is no selection, so nothing is
                // restored.
                val selection = editText.selectionEnd

                // If the text is masked, the mask is removed; in any other state, including no
                // transformation at all, the password mask is applied.
                if (view.f != null &&
                    view.f.transformationMethod is PasswordTransformationMethod
                ) {
                    view.f.transformationMethod = null
                } else {
                    view.f.transformationMethod = PasswordTransformationMethod.getInstance()
                }

                if (selection >= 0) {
                    view.f.setSelection(selection)
                }

                view.p()
            }
            12 -> {
                val listener = target as NewsEventListener

                listener.onEvent(
                    MoreAreasEvent(
                        Unit,
                        0
                    )
                )
            }
            13 -> {
                // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
                val t = target as Dialog
                t.cancel()
            }
            14 -> {
                val view = target as SheetController

                view.show(
                    FloatingVideoAction.CLICKED
                )
            }
            15 -> {
                val fragment = target as NotificationInfoFragment

                // Opens the system app-details settings screen for this app, for example the URI
                // package:<this app's package name>, in a new task.
                val intent = android.content.Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                ).apply {
                    addFlags(
                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                    )

                    data = android.net.Uri.fromParts(
                        "package",
                        fragment.requireContext().packageName,
                        null
                    )
                }

                fragment.startActivity(intent)
            }
            16 -> {
                val fragment = target as WidgetFragment

                fragment.showUpdateSnackbar()
            }
            else -> {
                // Every id outside 0 to 16 lands here, so an unexpected id is treated as an update
                // click: the downloaded update is installed (Play Core restarts the app).
                val helper = target as InAppUpdateHelper
                helper.getAppUpdateManager().completeUpdate()
            }
        }
    }
}
