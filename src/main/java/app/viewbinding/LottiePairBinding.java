/*
 * Groups two LottieAnimationView instances with no container view, both stored exactly as passed.
 * getRoot returns the first animation, and the second is reached only through secondAnimation.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottiePairBinding implements ViewBinding {
    public final LottieAnimationView firstAnimation;

    public final LottieAnimationView secondAnimation;

    /**
     * No null checks are made on either argument.
     */
    public LottiePairBinding(LottieAnimationView firstAnimation,
            LottieAnimationView secondAnimation) {
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return firstAnimation;
    }
}
