/*
 * Handles list fragment events, chosen by kind. Kind 0 shows a loaded page, kind 1 shows a load
 * error, kind 2 inflates the fragment's binding, and any other kind scrolls to the top and
 * refreshes when the given id matches the fragment's channel. Kind 2 returns the new binding and
 * the other kinds return Unit. Every kind except 2 reads fragment.binding with !!, so the binding
 * must already be set.
 */
package pl.obsalix.news.list.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.log.Logger
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.ListViewModel
import pl.obsalix.news.list.type.ListFragmentBinding

class ListViewHandler(private val fragment: BaseNewsListFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?) : Any = when (kind) {

            // The loaded value goes to the list adapter first. If an entry can be taken from it, a
            // subscription built from the fragment and that entry is added to
            // fragment.subscriptions.
            0 -> (value as v1.p_2?).let {
                (fragment.binding!! as ListFragmentBinding).apply {
                    newsRecycler.internalAdapter?.apply {
                        s.c(it, null)
                    }
                    val entry = kg.j_2.O(it!!) as ANewsEntry?
                    if (entry != null) {
                        fragment.subscriptions.add(
                            com.bumptech.glide.c_2.u(androidx.work.impl.constraints.l(10, fragment, entry))
                        )
                    }
                    // The list replaces the error view, the internal adapter is attached, the
                    // swipe spinner stops, and the shimmer loader is hidden and taken out of the
                    // layout with GONE.
                    errorView.visibility = View.INVISIBLE
                    newsRecycler.visibility = View.VISIBLE
                    newsRecycler.attachInternalAdapter()
                    swipeRefresh.isRefreshing = false
                    fragment.shimmerLayout?.apply {
                        Logger.d("hideLoader")
                        hideShimmer()
                        visibility = View.GONE
                    }
                }
                Unit
            }

            1 -> (value as Throwable?)!!.let {
                err ->
                com.google.android.play.core.appupdate.b_2.h(14, null, err)

                (fragment.binding!! as ListFragmentBinding).apply {
                    swipeRefresh.isRefreshing = false
                    errorView.apply {
                        // A null code gives the generic loading-error texts. Otherwise the
                        // server-error message is formatted with the code, and the retry-later
                        // text is shown.
                        when (val httpCode = com.google.common.util.concurrent.i0_2.s(err)) {
                            null -> setTexts(R.string.info_loading_error_title, R.string.info_loading_error_desc)
                            else -> {
                                (binding.empty as TextView).text = context.getString(R.string.generalServerErrorMsg, httpCode)
                                (binding.list as TextView).setText(R.string.retry_later)
                            }
                        }
                        visibility = View.VISIBLE
                    }
                        // INVISIBLE hides the list but keeps its layout space while the error view
                        // is shown.
                        newsRecycler.visibility = View.INVISIBLE

                    fragment.shimmerLayout?.apply {
                        Logger.d("hideLoader")
                        hideShimmer()
                        visibility = View.GONE
                    }
                }
                Unit
            }
            2 -> (value as ViewGroup?).let {
                // attachToParent is false, so the container only supplies layout parameters and
                // the caller adds the view itself.
                ListFragmentBinding.inflate(fragment.layoutInflater, it, false)
            }
            else -> (value as String?).let {
                // Only a matching channel id has any effect; after the scroll and refresh, the
                // view model's value is reset to null.
                if (it == fragment.channel.sourceId) {
                    (fragment.binding!! as ListFragmentBinding).newsRecycler.scrollToPosition(0)
                    fragment.onRefresh()
                    (fragment.viewModel.value as ListViewModel).liveData.value = null
                }
                Unit
            }
        }
    }
