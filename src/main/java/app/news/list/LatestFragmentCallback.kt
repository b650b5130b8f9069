/*
 * Serves three roles for LatestFragment, chosen by kind. It inflates a RefreshListBinding into the
 * parent passed as p1, applies a freshly loaded list, or handles a load error. The last two roles
 * both stop the refresh indicator, and they need the fragment's binding to be a
 * RefreshListBinding.
 */
package app.news.list

import android.view.ViewGroup
import events.LatestBadgeEvent as NewsListEvent
import app.paging.ValueList
import org.greenrobot.eventbus.EventBus
import app.viewbinding.RefreshListBinding
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.type.latest.LatestFragment

class LatestFragmentCallback(
    private val fragment: LatestFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> RefreshListBinding.inflate(
                fragment.layoutInflater,
                p1 as ViewGroup?
            )

            1 -> {
                val list = p1 as ValueList
                // A null first entry leaves the stored last-seen id unchanged. The event with 0 is
                // posted either way.
                val entry = list.get(0) as ANewsEntry?
                if (entry != null) {
                    AppPreferences.lastSeenLatestNewsId = entry.getId()
                }
                EventBus.getDefault().post(NewsListEvent(0))
                fragment.listAdapter!!.differ.submitList(list, null)
                (fragment.binding!! as RefreshListBinding).list.adapter = fragment.listAdapter
                (fragment.binding!! as RefreshListBinding).refresh.isRefreshing = false
                Unit
            }
            else -> {
                // Any kind other than 0 or 1 treats p1 as the Throwable from loading.
                b_2.h(
                    14,
                    null,
                    p1 as Throwable
                )
                (fragment.binding!! as RefreshListBinding).refresh.isRefreshing = false
                Unit
            }
        }
    }
}
