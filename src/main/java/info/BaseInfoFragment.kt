package info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CallbackDispatcher
import app.functions.Callback2
import functions.Action
import app.viewbinding.InfoPairBinding
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixButtonAlt

abstract class BaseInfoFragment : BaseTabFragment<InfoPairBinding>(R.layout.fragment_info) {

    override fun createBindingInflater(): Callback2 {
        return presenter
    }

    /**
     * The primary button is configured by secondInfo itself; the secondary one below is wired here
     * directly.
     */
    fun setActionButton(textResId: Int, action: Action) {
        binding.secondInfo.setButtonAction(textResId, action)
    }

    fun showActionButton(textResId: Int, action: Action) {
        // The cast throws ClassCastException if the layout's secondary button is not an
        // ObsalixButtonAlt.
        val button = binding.secondInfo.binding.header as ObsalixButtonAlt
        button.binding.button.setText(textResId)
        button.setOnClickListener { action() }
        // Shown only after its label and click action are set.
        button.visibility = View.VISIBLE
    }

    val presenter = CallbackDispatcher(this, 21)

    /** An info screen shows the bottom bar (when there are several tabs) unless it says otherwise. */
    open fun isBottomMenuVisible(): Boolean = true

    override val hasMultipleTabs: Boolean
        get() = isBottomMenuVisible() && super.hasMultipleTabs
}
