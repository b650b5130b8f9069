/*
 * Runs one of two list actions, chosen by kind. Kind 0 shows the shimmer loader and starts a
 * refresh; any other kind scrolls the list to the top and hides the hint.
 */
package pl.obsalix.news.list.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log.Logger
import pl.obsalix.news.R
import pl.obsalix.news.list.type.ListFragmentBinding

class ListLoaderAction(private val fragment: BaseNewsListFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.apply {
                // The loader layout is inflated into the fragment's root view only on the first
                // call; later calls reuse the cached shimmerLayout.
                if (shimmerLayout == null) {
                    val background = requireView() as ViewGroup
                    background.addView(LayoutInflater.from(background.context).inflate(getLayoutResId(), background, false))

                    shimmerLayout = (binding!! as ListFragmentBinding).container.findViewById(R.id.loader)
                }

                shimmerLayout?.apply {
                    Logger.d("showLoader")
                    showShimmer(true)
                    visibility = View.VISIBLE
                }

                (binding!! as ListFragmentBinding).errorView.visibility = View.INVISIBLE
                // The refresh starts only after the loader is visible and the error view is
                // hidden.
                onRefresh()
            }
            else -> fragment.apply {
                (binding!! as ListFragmentBinding).newsRecycler.scrollToPosition(0)
                (binding!! as ListFragmentBinding).hint.hide()
            }
        }
    }
}
