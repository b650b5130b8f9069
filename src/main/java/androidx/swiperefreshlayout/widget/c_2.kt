package androidx.swiperefreshlayout.widget

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import app.fragments.currentNavController
import app.install.InstallState
import app.install.NewsService
import pl.obsalix.news.MainActivity
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.splash.SplashFragment

/**
 * The splash animation's listener (shrunk name): each time a round of the animation ends, once the
 * news service is ready (until then the animation plays again), the splash goes on to the first
 * onboarding question not yet shown, or to the tabs when all were shown.
 */
class c_2(@JvmField val fragment: SplashFragment, @JvmField val animationView: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) = goOn()

    override fun onAnimationRepeat(animation: Animator) = goOn()

    private fun goOn() {
        if (fragment.activity == null) return
        // Until the service is installed the animation plays another round.
        if (NewsService.instance.state != InstallState.INSTALLED) {
            if (!animationView.isAnimating) animationView.playAnimation()
            return
        }
        animationView.removeAnimatorListener(this)
        val activity = fragment.requireActivity() as MainActivity
        val next = when {
            !AppPreferences.isPushQuestionShowed -> R.id.notificationInfoFragment
            !AppPreferences.isLocalizationQuestionShowed -> R.id.weatherInfoFragment
            !AppPreferences.isPersonalizeQuestionShowed -> R.id.personalizeAppInfoFragment
            else -> 0
        }
        if (next == 0) {
            activity.updateBottomMenu(false)
        } else {
            activity.supportFragmentManager.currentNavController()?.navigate(next)
        }
    }
}
