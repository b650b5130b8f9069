/*
 * Callback for the weekly list fragment that acts by mode. Mode 0 takes a loaded entry list,
 * stores the first entry's id as last seen, posts a badge event with 0, submits the list to the
 * adapter and stops the refresh spinner. Mode 1 hands the Throwable to b_2.h with 14 and stops the
 * spinner. Any other mode inflates the list binding with the given ViewGroup as parent.
 */
package weekly

import android.view.ViewGroup
import events.WeeklyBadgeEvent as EventBusMessage
import org.greenrobot.eventbus.EventBus
import app.viewbinding.RefreshListBinding
import com.google.android.play.core.appupdate.b_2
import app.functions.Callback2
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.type.weekly.WeeklyFragment
import v1.ValueList

class WeeklyCallback(val fragment: WeeklyFragment, val mode: Int) : Callback2 {

    override fun invoke(p0: Any?): Any? =
        when (mode) {

            0 -> {
                val entries = p0 as ValueList<ANewsEntry>
                // If get(0) returns null, the stored last-seen id stays unchanged.
                entries.get(0)?.run { AppPreferences.lastSeenWeeklyNewsId = getId() }
                EventBus.getDefault().post(EventBusMessage(0))

                fragment.listAdapter!!.run {
                    differ.submitList(entries, null)
                    (fragment.binding!! as RefreshListBinding).run {
                        // The adapter is attached again after the list is submitted, and only then
                        // is refreshing cleared.
                        list.adapter = fragment.listAdapter
                        refresh.isRefreshing = false
                    }
                }
                Unit
            }

            1 -> {
                b_2.h(14, null, p0 as Throwable)
                (fragment.binding!! as RefreshListBinding).run { refresh.isRefreshing = false }
            }

            else -> RefreshListBinding.inflate(fragment.layoutInflater, p0 as ViewGroup)

        }

}
