package pl.obsalix.news.settings

import android.os.Bundle
import android.view.View
import app.dialog.AboutAppClickListener
import app.dialog.AboutAppFunction
import app.dialog.DebugMenuTrigger
import app.functions.Callback2
import viewbinding.AboutAppBinding
import com.google.common.util.concurrent.j0
import java.util.Calendar
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R

class AboutAppFragment : BaseTabFragment<AboutAppBinding>(R.layout.fragment_about_app) {

    override val screenConfig: Callback2 = AboutAppFunction(this, 0)

    override val hasMultipleTabs = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        j0.d(binding.root)
        // Both buttons use the same listener class, and the index 0 or 1 tells the back tap from
        // the contact tap.
        binding.btnBack.setOnClickListener(AboutAppClickListener(this, 0))
        binding.btnContact.setOnClickListener(AboutAppClickListener(this, 1))
        binding.tvAppVersion.text = getString(R.string.appVersionLabel, "4.3.37")
        // The year comes from the device calendar each time the view is created, so the label
        // follows the device clock.
        binding.tvCopyright.text =
            getString(R.string.appCopyrightLabel, Calendar.getInstance()[Calendar.YEAR])
        binding.logoView.setOnClickListener(DebugMenuTrigger(this))
    }
}
