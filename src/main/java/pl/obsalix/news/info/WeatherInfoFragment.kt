/*
 * Runs the weather step of onboarding: it asks for fine location access and moves on once location
 * state reports back. The fragment listens to LocationTracker only between onStart and onStop, so
 * location callbacks arrive only while it is started. Permission requests go through
 * resultLauncher, and location errors are passed to f_2.m together with resolutionLauncher. Both
 * launchers deliver results to ActivityResultHandler, with arguments 0 and 1. Any location state
 * change calls navigateNext, which creates the notification channel and opens the personalization
 * screen unless that question was already shown.
 */
package pl.obsalix.news.info

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.d1_2
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.google.android.play.core.appupdate.b_2
import fragments.CoroutineStarter
import info.ActivityResultHandler
import info.BaseInfoFragment
import info.LocationPermissionAction
import location.LocationListener
import location.LocationSettingsListener as LocationPermissionCallbacks
import location.LocationTracker
import location.WeatherUpdateEvent
import notifications2.NotificationHelper
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences

class WeatherInfoFragment : BaseInfoFragment(), LocationPermissionCallbacks, LocationListener {

    /**
     * Both launchers are field initializers, so they are registered before the fragment starts, as
     * the activity result API requires.
     */
    val resultLauncher =
        registerForActivityResult(d1_2(2), ActivityResultHandler(this, 0))
    val resolutionLauncher =
        registerForActivityResult(d1_2(4), ActivityResultHandler(this, 1))

    override fun isBottomMenuVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = android.transition.Fade()
    }

    override fun requestLocationPermission() {
        // Launched with the fine-location permission string alone; coarse location is not
        // requested here.
        resultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onStart() {
        super.onStart()
        LocationTracker.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondInfo.setIcon(R.drawable.ic_info_weather_icon)
        binding.secondInfo.setTexts(R.string.info_weather_title, R.string.info_weather_desc)
        setActionButton(R.string.info_weather_ok, LocationPermissionAction(this, 0))
        showActionButton(R.string.info_weather_cancel, LocationPermissionAction(this, 1))
    }

    override fun onLocationError(e: Exception) {
        f_2.m(this, e, resolutionLauncher)
    }

    /**
     * Any state change ends this step, whatever the event carries.
     */
    override fun onLocationStateChanged(event: WeatherUpdateEvent) {
        navigateNext()
    }

    override fun onPermissionRequired() {
        f_2.t(this, resultLauncher)
    }

    override fun onLocationDisabled() {
        c_2.g(requireActivity()).show()
    }

    override fun onStop() {
        // This pairs with addListener in onStart, so the tracker keeps no reference to a stopped
        // fragment.
        LocationTracker.removeListener(this)
        super.onStop()
    }

    fun navigateNext() {
        NotificationHelper.createNotificationChannel(requireContext())
        // The personalization screen opens only if that question has not been shown; otherwise
        // onboarding ends and the bottom menu is refreshed.
        if (AppPreferences.isPersonalizeQuestionShowed.not())
            b_2.f(requireView())
                .navigate(R.id.action_weatherInfoFragment_to_personalizeAppInfoFragment, null, null)
        else CoroutineStarter.requireMainActivity(this)
            .updateBottomMenu(false)
    }
}
