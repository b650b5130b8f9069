/*
 * Shows the notification settings screen, with a styled switch label, a header button and a
 * toolbar that becomes the activity's support action bar with its title hidden. The switch starts
 * from AppPreferences.pushEnabled. Header and switch clicks both go to NotificationToggleListener,
 * told apart by the index 0 or 1. Finally the switch text is scaled by the saved font size.
 */
package pl.obsalix.news.settings

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.callbacks.CallbackDispatcher
import app.dialog.NotificationToggleListener
import app.functions.Callback2
import app.viewbinding.NotificationSettingsBinding
import com.google.common.util.concurrent.j0
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences

class NotificationSettingsFragment :
    BaseTabFragment<NotificationSettingsBinding>(R.layout.fragment_notification_settings) {

    override val screenConfig: Callback2 = CallbackDispatcher(this, 26)
    override val hasMultipleTabs: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sw = getString(R.string.mainNotificationsSwitch)
        val ss = SpannableString(sw).apply {
            // Both spans run from 0 to the label's length, so the black color and the font15 pixel
            // size cover every character.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, sw.length, 0)
            setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font15)), 0, sw.length, 0)
        }
        binding.switchView.text = ss
        j0.d(binding.root)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.show()
        }

        binding.headerButton.setOnClickListener(NotificationToggleListener(this, 0))
        binding.switchView.isChecked = AppPreferences.pushEnabled
        binding.switchView.setOnClickListener(NotificationToggleListener(this, 1))
        with(binding.switchView) {
            // The current pixel size is multiplied by the saved font size's multiplier and set
            // back in pixel units, so for example 40px with a multiplier of 1.25 becomes 50px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * AppPreferences.fontSize.multiplier())
        }
    }

}
