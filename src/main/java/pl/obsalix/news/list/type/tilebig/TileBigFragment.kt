/*
 * A big-tile channel fragment that chooses a two-column or three-column layout from a resource
 * integer, adds item spacing, and registers one adapter as both the adapter and the load listener
 * before loading the first page.
 */
package pl.obsalix.news.list.type.tilebig

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.list.decoration.SpacingItemDecoration
import app.channel.list.RegularChannelFragmentArgs as TileBigArgs
import pl.obsalix.news.list.base.ListFragment
import app.navigation2.NewsEventListener

class TileBigFragment : ListFragment(), NewsEventListener {

    private val viewModel2 by navArgs<TileBigArgs>()
    override fun getDataSource() = newsService.findChannel(viewModel2.channelId)!!

    /**
     * Any column count other than 2 falls through to the three-column layout.
     */
    override fun getLayoutResId() =
        if (resources.getInteger(R.integer.tileBigColumnCount) == 2)
            R.layout.list_loader_big_tile_2_view
        else
            R.layout.list_loader_big_tile_3_view

    override fun setupViews() {
        super.setupViews()

        val spacing = ObsalixNewsApplication.getSpacing()
        requireView().findViewById<RecyclerView>(R.id.newsRecycler)
            .addItemDecoration(SpacingItemDecoration(spacing, spacing / 2))

        ListAdapter(requireContext(), newsService, this).apply {
            setAdapter(this)
            setLoadListener(this)
        }
        loadFirstPage()
    }


}
