/*
 * Inflates activity_preview_anim, casts its top view to ConstraintLayout and fetches the animation
 * view and message text by id for the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Holds an animation and a message text. getRoot() returns the root ConstraintLayout.
 */
public final class LottieTextBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final TextView messageText;
    public final ConstraintLayout root;

    public LottieTextBinding(ConstraintLayout root, LottieAnimationView animationView, TextView messageText) {
        this.root = root;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static LottieTextBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the result stays detached until the caller attaches getRoot.
        View root = inflater.inflate(R.layout.activity_preview_anim, null, false);
        // The root cast is evaluated before both lookups, so a top view of another type throws
        // ClassCastException first.
        return new LottieTextBinding((ConstraintLayout) root, ViewLookup.required(R.id.animationView, root),
                ViewLookup.required(R.id.messageText, root));
    }
}
