/*
 * Hosts the channel list as a tabbed ViewPager2 and switches channels on request. The fragment is
 * registered on the event bus from onCreateView to onDestroyView, so channel label clicks arrive
 * only while the view exists. onReady builds the pager adapter, the tab mediator, a tab listener,
 * a settings observer and a page callback. onDestroyView releases the adapter, the mediator and
 * the settings observers.
 */
package pl.obsalix.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import app.viewbinding.ListPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.ThreadMode
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.DispatchTask
import pl.obsalix.news.CallbackAdapter as ObserverWrapper
import pl.obsalix.news.R
import pl.obsalix.news.SettingsViewModel
import pl.obsalix.news.list.ListViewModel as ChannelSelectionViewModel
import savestate.SaveStateHandler
import app.livestatus.PagerActionHandler
import snackbars.showSnack
import tabconfig.CallbackAdapter

class ListPagerFragment : BaseTabFragment<ListPagerBinding>(R.layout.fragment_list_pager) {

    val sharedViewModel: SettingsViewModel by activityViewModels()
    var pagerAdapter: ListPagerState? = null
    /**
     * This is read only when called, by which time the property below is initialized.
     */
    override fun createBindingInflater(): app.functions.Callback2 = backPressedHandler
    private val backPressedHandler = ListPagerFunction(this, 0)
    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * True only when there is no active network at all.
     */
    private val isInternetConnectionFailure get() = (requireContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetwork == null

    override fun refreshContent() {
        // From any other page this jumps back to page 0; when already on page 0 it sets the shared
        // channel selection to home instead.
        if (binding.viewPager.currentItem != 0) binding.viewPager.currentItem = 0
        else {
            val channelViewModel: ChannelSelectionViewModel by activityViewModels()
            channelViewModel.liveData.value = "home"
        }
    }

    fun setChannel(channelId: String?) {
        xn.b_2.a.a("setChannel: $channelId")
        // Posted to the pager, so DispatchTask with argument 1 runs later on the UI thread rather
        // than inside this call.
        binding.viewPager.post(DispatchTask(1, this, channelId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        pagerAdapter = null
        // The mediator is detached only if attached, then both references are dropped so the
        // destroyed view is not held.
        tabLayoutMediator?.let { if (it.isAttached) it.detach() }
        tabLayoutMediator = null
        // Observers were registered with the fragment itself rather than viewLifecycleOwner, so
        // they must be removed explicitly here.
        sharedViewModel.liveData.removeObservers(this)
        super.onDestroyView()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChannelLabelClickBusEvent) {
        setChannel(event.channelId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.appBar.getToolbar())
        binding.appBar.elevation = 0f
    }

    override fun onReady() {
        val listLambdaR = ListLambdaR(viewLifecycleOwner.lifecycle)
        // Before the root layout saves view state, SaveStateHandler with argument 17 runs against
        // the same ListLambdaR the adapter uses.
        binding.rootLayout.beforeSaveState = SaveStateHandler(listLambdaR, 17)
        pagerAdapter = ListPagerState(service, childFragmentManager, listLambdaR)
        binding.viewPager.adapter = pagerAdapter
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackAdapter(this, 19)).also {
                it.attach()
            }
        binding.tabLayout.addOnTabSelectedListener(PagerActionHandler(this, 3))

        // The offline snackbar is checked once, when the pager is set up.
        if (isInternetConnectionFailure) requireView().showSnack(0)

        // Observes with the fragment as owner; the matching removal is in onDestroyView.
        sharedViewModel.liveData.observe(this, ObserverWrapper(ListPagerFunction(this, 1), 1))
        binding.viewPager.registerOnPageChangeCallback(androidx.viewpager2.widget.b_2(this, 1))
    }
}
