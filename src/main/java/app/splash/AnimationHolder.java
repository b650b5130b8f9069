package app.splash;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationHolder {

    /**
     * Final, so it is set once in the constructor and never reassigned.
     */
    public final LottieAnimationView animationView;

    public AnimationHolder(LottieAnimationView animationView) {
        this.animationView = animationView;
    }
}
