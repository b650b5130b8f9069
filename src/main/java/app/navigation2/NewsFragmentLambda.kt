/*
 * Function object for NewsFragment whose kind selects the action. Kind 0 inflates fragment_news
 * into the given ViewGroup and returns a NewsBinding. Any other kind shares the fragment's current
 * news view and returns Unit. Binding looks up the toolbar, the news view and the fullscreen
 * container in that order and throws for the first one that is missing.
 */
package app.navigation2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.viewbinding.NewsBinding
import app.viewbinding.PartViewBinding

import pl.obsalix.news.R
import pl.obsalix.news.news.NewsFragment
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.content.NewsView

class NewsFragmentLambda(

        val fragment2: NewsFragment,
        val kind: Int

) : (Any?) -> Any {

    override fun invoke(value1: Any?): Any {

        // The when has no else branch, so every kind other than 0 falls through to the share
        // action below.
        when (kind) {

            0 -> {

                val container: ViewGroup = value1 as ViewGroup

                // With attachToRoot set to false, the container supplies only layout parameters,
                // and the caller is responsible for attaching the returned root.
                val root: View = fragment2.layoutInflater.inflate(R.layout.fragment_news, container, false)

                val toolbarItem: View?

                toolbarItem = com.google.android.play.core.appupdate.b_2.e(root, R.id.newsToolbar)

                if (toolbarItem != null) {

                    val toolbar = toolbarItem as NewsToolbarView

                    // The toolbar is passed in both view positions of the part binding.
                    val toolbarBinding: PartViewBinding = PartViewBinding(toolbar, toolbar, 16)

                    val newsView: NewsView?

                    newsView = com.google.android.play.core.appupdate.b_2.e(root, R.id.newsView) as NewsView?

                    if (newsView != null) {

                        val fullScreenContainer: FrameLayout?

                        fullScreenContainer = com.google.android.play.core.appupdate.b_2.e(root, R.id.videoFullScreenContainer) as FrameLayout?

                        if (fullScreenContainer != null) {

                            // The layout root is cast to ConstraintLayout, so a different root
                            // type throws ClassCastException.
                            return NewsBinding(root as ConstraintLayout, toolbarBinding, newsView, fullScreenContainer);
                        }

                        val missingId = R.id.videoFullScreenContainer
                        val resources = root.resources
                        val name: String = resources.getResourceName(missingId)
                        // The message ends with the full resource name from getResourceName, in
                        // package:type/entry form, which identifies which lookup failed.
                        throw NullPointerException("Missing required view with ID: ".plus(name))
                    }

                    val missingId = R.id.newsView
                    val resources = root.resources
                    val name: String = resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                }

                val missingId = R.id.newsToolbar
                val resources = root.resources
                val name: String = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(name))
            }

        }

        // value1 is ignored here. The fragment's binding must be non-null, so sharing works only
        // while its view exists.
        val view: NewsView = (fragment2.binding!! as NewsBinding).newsView

        fragment2.shareNews(view)

        return Unit
    }
}
