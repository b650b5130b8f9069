package pl.obsalix.news.list.type.home

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.CallbackDispatcher
import app.functions.Callback2
import app.log.Logger
import app.navigation2.EventWrapper
import app.navigation2.NewsEventListener
import app.navigation2.NewsFragmentArgs
import app.navigation2.NewsPagerFragmentArgs
import app.viewbinding.RefreshBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.obsalix.news.BaseFragment
import pl.obsalix.news.R
import app.navigation.NavigationTab
import pl.obsalix.news.MainActivity
import pl.obsalix.news.MainActivityNavigator
import pl.obsalix.news.list.MoreAreasEvent
import pl.obsalix.news.list.ShowWeatherDetails
import pl.obsalix.news.list.NewsEntryContext

/**
 * The home page (the first page of the home tab): the switched-on areas of the main page and the
 * "more areas" button. Pull to refresh loads the main page again. A tapped entry opens the article
 * pager of its channel, or the article itself when it belongs to no channel; "more areas" opens
 * the areas order screen.
 */
class HomeFragment : BaseFragment<RefreshBinding>(), NewsEventListener, SwipeRefreshLayout.OnRefreshListener {

    override val screenConfig: Callback2 = CallbackDispatcher(this, 20)

    override fun onReady() {
        binding.refresh.setOnRefreshListener(this)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = HomeAdapter(service, this)
        binding.content.root.visibility = View.GONE
    }

    override fun onRefresh() {
        disposables.add(
            service.memoryDb.fetchMainPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.refresh.isRefreshing = false
                    binding.list.adapter = HomeAdapter(service, this)
                }, {
                    Logger.error(it, "Main page refresh")
                    binding.refresh.isRefreshing = false
                })
        )
    }

    override fun handleEvent(event: EventWrapper) {
        if (event is MoreAreasEvent) {
            findNavController().navigate(R.id.categoriesOrderNav)
            return
        }
        // The weather card's "more" and its place lead to the weather tab.
        if (event === ShowWeatherDetails) {
            val activity = requireActivity() as MainActivity
            activity.getBottomNavigation().switchToPage(NavigationTab.WEATHER, MainActivityNavigator(activity, 1))
            return
        }
        val entryContext = event.value as? NewsEntryContext ?: return
        val entry = entryContext.embed
        val channel = entryContext.channel
        if (channel != null) {
            findNavController().navigate(R.id.newsPagerFragment, NewsPagerFragmentArgs(channel.sourceId, entry.getId()).toBundle())
        } else {
            findNavController().navigate(R.id.newsFragment, NewsFragmentArgs(entry.getUrl(), entry.getPlatform()).toBundle())
        }
    }
}
