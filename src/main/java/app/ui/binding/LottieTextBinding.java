package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds an animation and a message text. b() returns the root ConstraintLayout.
 */
public final class LottieTextBinding implements d2.a_2 {
    public final LottieAnimationView animationView;
    public final TextView messageText;
    public final ConstraintLayout root;

    public LottieTextBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        this.root = constraintLayout;
        this.animationView = lottieAnimationView;
        this.messageText = textView;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
