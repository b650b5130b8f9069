/*
 * Routes TabLayout tab events to a target whose type is picked by the kind code. Kind 0 treats the
 * target as a SliderViewGroup and swaps dot backgrounds, and kinds 1 and 2 move a ViewPager or
 * ViewPager2 to the selected tab. Any other kind treats the target as a ListPagerFragment: it logs
 * selections and, on reselection, pushes a source id into the fragment's ListViewModel. The target
 * is cast on every event, so pairing a kind with the wrong target type throws ClassCastException.
 */
package app.livestatus

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import pl.obsalix.news.R
import pl.obsalix.news.list.ListPagerFragment
import pl.obsalix.news.list.ExtrasProvider
import pl.obsalix.news.list.ListPagerStoreSupplier as FactoryProvider
import pl.obsalix.news.list.ListViewModel
import pl.obsalix.news.list.StoreProvider
import pl.obsalix.news.list.type.home.area.partViewGroup.templates.s.SliderViewGroup
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

class PagerActionHandler(private val target: Any, private val kind: Int) : TabLayout.OnTabSelectedListener {
	override fun onTabUnselected(tab: TabLayout.Tab?) {
		when (kind) {
			0 ->
				if (tab != null) {
					tab.view?.background = ContextCompat.getDrawable(
						(target as SliderViewGroup).context,
						R.drawable.ic_slider_default_dot
					)
				}
		}
	}

	override fun onTabReselected(tab: TabLayout.Tab?) {
		when (kind) {
			0,1,2 -> {}
			else ->
				if (tab != null) {
					val fragment = target as ListPagerFragment
					val adapter = fragment.pagerAdapter!!
					val page = adapter.pages.firstOrNull { it.title == tab.text }
					// Builds the provider from the fragment's own store, factory and extras and
					// uses the same default key that ViewModelProvider.get(Class) uses, so it
					// reaches the fragment's existing ListViewModel instead of creating a separate
					// one.
					val viewModel = ViewModelProvider(
						StoreProvider(fragment).invoke() as ViewModelStore,
						FactoryProvider(fragment).invoke() as ViewModelProvider.Factory,
						ExtrasProvider(fragment).invoke() as CreationExtras
					).get(
						"androidx.lifecycle.ViewModelProvider" + "." + "DefaultKey" + ":" + (ListViewModel::class.qualifiedName
							?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
						ListViewModel::class.java
					) as ListViewModel
					// No page with a matching title, or a null sourceId, falls back to "home".
					viewModel.liveData.value = (page?.sourceId) ?: "home"
				}
		}
	}

	override fun onTabSelected(tab: TabLayout.Tab) {
		when (kind) {
			0 -> {
				val slider = target as SliderViewGroup
				val drawable = ContextCompat.getDrawable(slider.context, R.drawable.ic_slider_selected_dot)
				if (drawable != null) {
					// A null drawable skips tinting but is still assigned below, which clears the
					// tab background.
					drawable.setTint(
						slider.area.getPaddingStart(slider.context)!!
					)
				}
				tab.view.background = drawable
			}
			1 -> {
				(target as ViewPager).setCurrentItem(tab.position)
			}
			2 -> {(target as ViewPager2).setCurrentItem(tab.position, true)}
			else -> {
				Analytics.trackEvent(
					AnalyticsEvent.TABBAR_CATEGORY_CLICK
				)
			}
		}
	}
}
