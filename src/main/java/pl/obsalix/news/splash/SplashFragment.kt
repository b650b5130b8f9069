/*
 * Runs the splash screen. On view creation it asks RodoConnector whether a consent screen must be
 * launched through consentLauncher; if not, it starts AppContextProvider with the ad-partner
 * setting and sets consentRequired to true. It then attaches load and animator listeners to the
 * second Lottie animation. Errors appear in a dialog that cannot be cancelled and offers a retry
 * or close choice, and onReady records that the screen has resumed.
 */
package pl.obsalix.news.splash

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.d1_2
import app.callbacks.CallbackDispatcher
import app.dialog.ChoiceActionListener
import app.dialog.DialogButtonListener
import app.functions.Callback2
import app.log.Logger
import app.splash.AnimationHolder
import app.splash.SplashErrorDismissListener
import provider.AppContextProvider
import app.support.TaggedCallback
import app.viewbinding.LottiePairBinding
import com.bumptech.glide.f_2
import com.google.android.play.core.appupdate.b_2
import network.toHttpException
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.rodo.RodoConnector

class SplashFragment : BaseTabFragment<LottiePairBinding>(R.layout.fragment_splash) {

    private var isResumed = false
    var consentRequired = false

    override val screenConfig: Callback2 = CallbackDispatcher(this, 27)

    /**
     * Registered in a field initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires; results go to TaggedCallback with tag 14.
     */
    private val consentLauncher =
        registerForActivityResult(d1_2(3), TaggedCallback(this, 14))

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView so the animation does not keep running once the
        // view is torn down.
        binding.secondAnimation.cancelAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tree.info("SplashFragment onViewCreated")

        super.onViewCreated(view, savedInstanceState)


        if (RodoConnector.showSplashIfNeeded(requireActivity(), consentLauncher)) {
            Logger.tree.info("SplashFragment rodo show")
        } else {
            AppContextProvider.start(RodoConnector.isAdsPartnersEnabled())
            consentRequired = true
        }
        val context = requireActivity()
        // Weather localization is switched on only when f_2.l returns true for the activity;
        // otherwise the stored preference is left as it was.
        if (f_2.l(context)) {
            AppPreferences.isLocalizationForWeatherEnabled = true
        }

        with(binding.secondAnimation) {
            addLottieOnCompositionLoadedListener(AnimationHolder(this))
            addAnimatorListener(
                androidx.swiperefreshlayout.widget.c_2(this@SplashFragment, this)
            )
        }
    }

    override fun handleError(error: Throwable) {
        b_2.h(14, null, error)
        Logger.tree.info("Show splash error dialog")
        // code holds the HTTP status when the error maps to an HTTP exception, else null, and it
        // picks both message and button: a 503 gives the server message with 503 and retry_later,
        // while a null code gives the network message and retry.
        val code = error.toHttpException()?.code()
        AlertDialog.Builder(requireActivity(), R.style.ObsalixAlertDialog)
            .apply {
                setMessage(
                    if (code != null) getString(R.string.generalServerErrorMsg, code) else getString(
                        R.string.generalNetworkErrorMsg
                    )
                )
                setCancelable(false)
                setPositiveButton(
                    if (code != null) R.string.retry_later else R.string.retry,
                    DialogButtonListener(1)
                )
                setNegativeButton(R.string.close, ChoiceActionListener(this@SplashFragment, 1))
                setOnDismissListener(SplashErrorDismissListener())
            }.create().show()
    }

    override fun onReady() {
        isResumed = true
    }

    override val showsToolbar: Boolean = false

    override val hasMultipleTabs: Boolean = false
}
