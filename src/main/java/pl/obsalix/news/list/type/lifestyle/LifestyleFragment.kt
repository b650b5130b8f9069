/*
 * Shows a channel's news in a big-tile lifestyle layout. The list view model is looked up through
 * reelAnalytics() using the channel id from the navigation arguments. setupRecycler attaches a
 * LifestyleAdapter to the newsRecycler view and submits that model's first news load.
 */
package pl.obsalix.news.list.type.lifestyle

import androidx.navigation.fragment.navArgs
import lifestylelist.LifestyleAdapter
import app.channel.list.RegularChannelFragmentArgs as LifestyleArgs
import listbase.BaseListFragment
import listmodel.ListViewModel
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ChannelNewsRecyclerView

class LifestyleFragment : BaseListFragment() {

    /**
     * This getter repeats the lookup on every read rather than storing one model.
     */
    override val listViewModel: ListViewModel get() = reelAnalytics().viewModelFor(navArgs.channelId)!!
    override val layoutId = R.layout.list_loader_big_tile_2_view
    val navArgs: LifestyleArgs by navArgs()

    override fun setupRecycler() {
        super.setupRecycler()

        view?.findViewById<ChannelNewsRecyclerView>(R.id.newsRecycler)!!.apply {
            listAdapter = LifestyleAdapter(context, reelAnalytics(), listViewModel, this@LifestyleFragment)
            setup()
            this@LifestyleFragment.submitData(listViewModel.loadNews(false))
        }
    }
}
