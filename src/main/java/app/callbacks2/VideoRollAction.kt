/*
 * Handles two callbacks for the video roll fragment, selected by kind. Kind 0 is an error handler:
 * it stops the refresh spinner, passes the throwable to a helper, and fills the fragment's error
 * view with either a server-error message carrying a code or a generic loading error before
 * showing it. Every other kind inflates fragment_video_roll for the given parent and builds its
 * binding from four required child views.
 */
package app.callbacks2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.common.util.concurrent.i0_2

import databinding.FragmentVideoRollBinding

import pl.obsalix.news.R
import pl.obsalix.news.videoRoll.VideoRollFragment
import pl.obsalix.news.view.component.InfoView

/**
 * Kinds:
 * 0: shows the load error of [fragment] and stops refreshing, returns Unit
 * other: inflates the fragment_video_roll layout into the given ViewGroup, returns its binding
 */
class VideoRollAction(
    val fragment: VideoRollFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The spinner is turned off before the !! on the throwable, so a null p1 still
                // stops refreshing and only then throws NullPointerException.
                val throwable = p1 as Throwable?
                val swipeBinding = fragment.binding!!
                (swipeBinding as FragmentVideoRollBinding).swipeRefresh.isRefreshing = false

                val error = throwable!!
                com.google.android.play.core.appupdate.b_2.h(14, null, error)

                val binding = fragment.binding
                val infoView = (binding as FragmentVideoRollBinding).errorView
                // When i0_2.s returns a non-null value, it is formatted into generalServerErrorMsg
                // for the title, and the second text becomes retry_later. A null value falls back
                // to the generic loading error title and description.
                val errorCode = i0_2.s(error)
                if (errorCode != null) {
                    val message = infoView.context
                        .getString(R.string.generalServerErrorMsg, errorCode)
                    val infoBinding = infoView.binding
                    (infoBinding.title as TextView).text = message
                    (infoBinding.editModeGroup as TextView).setText(R.string.retry_later)
                } else {
                    infoView.setTexts(
                        R.string.info_loading_error_title,
                        R.string.info_loading_error_desc
                    )
                }
                // The error view is made visible on both message paths.
                infoView.visibility = View.VISIBLE
                Unit
            }
            else -> {
                val root = p1 as ViewGroup
                // attachToRoot is false, so the parent only supplies layout params and the
                // returned root is not added to it here.
                val view = fragment.layoutInflater.inflate(
                    R.layout.fragment_video_roll, root, false
                )
                // Views are looked up in the order errorView, pager, snackbarView, swipeRefresh.
                // The first missing one throws NullPointerException naming its resource, and later
                // ones are not checked. The root must be a ConstraintLayout or the cast fails.
                val errorView = com.google.android.play.core.appupdate.b_2.e(view, R.id.errorView) as InfoView?
                if (errorView != null) {
                    val pager = com.google.android.play.core.appupdate.b_2.e(view, R.id.pager) as ViewPager2?
                    if (pager != null) {
                        val snackbarContainer =
                            com.google.android.play.core.appupdate.b_2.e(view, R.id.snackbarView) as CoordinatorLayout?
                        if (snackbarContainer != null) {
                            val swipeRefresh =
                                com.google.android.play.core.appupdate.b_2.e(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                FragmentVideoRollBinding(
                                    view as ConstraintLayout,
                                    errorView,
                                    pager,
                                    snackbarContainer,
                                    swipeRefresh
                                )
                            } else throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.swipeRefresh)
                            )
                        } else throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.snackbarView)
                        )
                    } else throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.pager)
                    )
                } else throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.errorView)
                )
            }
        }
    }
}
