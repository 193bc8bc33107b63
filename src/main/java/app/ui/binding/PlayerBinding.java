package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding implements d2.a_2 {
    public final ImageView coverImage;
    public final Group controlsGroup;
    public final FrameLayout frameContainer;
    public final PlayerView playerView;
    public final ImageView thumbnail;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ChargingAnimBinding adBinding;
    public final ConstraintLayout root;

    /**
     * Same-typed arguments map by position: the first ImageView is thumbnail, the second
     * coverImage, and the first TextView is titleText, the second subtitleText.
     */
    public PlayerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, Group group, ImageView imageView, ImageView imageView2, PlayerView playerView, ChargingAnimBinding chargingAnimBinding, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.frameContainer = frameLayout;
        this.controlsGroup = group;
        this.thumbnail = imageView;
        this.coverImage = imageView2;
        this.playerView = playerView;
        this.adBinding = chargingAnimBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
