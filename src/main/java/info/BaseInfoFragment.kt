package info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CallbackDispatcher
import app.viewbinding.InfoPairBinding
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixButtonAlt

abstract class BaseInfoFragment : BaseTabFragment<InfoPairBinding>(R.layout.fragment_info) {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> InfoPairBinding {
        return presenter
    }

    /**
     * The primary button is configured by secondInfo itself; the secondary one below is wired here
     * directly.
     */
    fun setActionButton(textResId: Int, action: () -> Unit) {
        binding.secondInfo.setPrimaryButton(textResId, action)
    }

    fun showActionButton(textResId: Int, action: () -> Unit) {
        // The cast throws ClassCastException if the layout's secondary button is not an
        // ObsalixButtonAlt.
        val button = binding.secondInfo.binding.secondaryButton as ObsalixButtonAlt
        button.binding.label.setText(textResId)
        button.setOnClickListener { action() }
        // Shown only after its label and click action are set.
        button.visibility = View.VISIBLE
    }

    val presenter = CallbackDispatcher(this, 21)
}
