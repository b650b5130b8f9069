/*
 * Holds a LottieAnimationView and calls playAnimation on it each time it is told a composition has
 * loaded. It neither reads the loaded composition nor sets it on the view.
 */
package app.splash;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class AnimationHolder implements LottieOnCompositionLoadedListener {

    public final LottieAnimationView animationView;

    public AnimationHolder(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    /** The splash animation plays once its composition is loaded. */
    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        animationView.playAnimation();
    }
}
