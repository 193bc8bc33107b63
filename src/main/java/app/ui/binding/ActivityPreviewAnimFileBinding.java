/*
 * Holds the preview screen's image view, video view and percent text, which inflate finds by id
 * once, when it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Views of the full-screen picture or video preview.
 */
public final class ActivityPreviewAnimFileBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView tvPercent;

    public final VideoView videoView;

    public ActivityPreviewAnimFileBinding(ConstraintLayout rootView, ImageView imageView,
            TextView tvPercent, VideoView videoView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvPercent = tvPercent;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPreviewAnimFileBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container until the caller
        // attaches it, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_preview_anim_file, null, false);
        // The cast holds only while the layout's root stays a ConstraintLayout; changing the
        // root's type makes it throw ClassCastException.
        return new ActivityPreviewAnimFileBinding((ConstraintLayout) root,
                ViewLookup.required(R.id.imageView, root), ViewLookup.required(R.id.tvPercent, root),
                ViewLookup.required(R.id.videoView, root));
    }
}
