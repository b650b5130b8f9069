/*
 * A channel list fragment that picks a one-column or multi-column layout from a resource integer,
 * adds equal spacing between items, and registers one list adapter as both the adapter and the
 * load listener before requesting the first page.
 */
package pl.obsalix.news.list.type.listbig

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.list.decoration.SpacingItemDecoration
import app.channel.list.RegularChannelFragmentArgs as ListBigArgs
import pl.obsalix.news.list.base.ListFragment
import app.navigation2.NewsEventListener

class ListBigFragment : ListFragment(), NewsEventListener {

    private val viewModel2 by navArgs<ListBigArgs>()

    /**
     * The channel id comes from the navigation arguments; if findChannel returns null, the !!
     * throws a NullPointerException.
     */
    override fun getDataSource() = newsService.findChannel(viewModel2.channelId)!!

    override fun getLayoutResId() =
        if (resources.getInteger(R.integer.listBigColumnCount) == 1)
            R.layout.list_loader_big_list_1_view
        else
            R.layout.list_loader_big_list_2_view

    override fun setupViews() {
        super.setupViews()

        val spacing = ObsalixNewsApplication.getSpacing()
        requireView().findViewById<RecyclerView>(R.id.newsRecycler)
            .addItemDecoration(SpacingItemDecoration(spacing, spacing))
        ListAdapter(requireContext(), newsService, this).apply {
            setAdapter(this)
            setLoadListener(this)
        }
        // The first page is requested only after the adapter and the load listener are in place,
        // so the loaded results have somewhere to go.
        loadFirstPage()
    }


}
