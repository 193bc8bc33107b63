/*
 * Inflates dialog_add_anim and keeps its root and its two choice labels, so a dialog can show
 * getRoot() and attach taps to tvImage and tvVideo. inflate looks up every view once, by id under
 * the root, and keeps each in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Add-animation dialog: the image and video choices.
 */
public final class DialogAddAnimBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView tvImage;

    public final TextView tvVideo;

    public DialogAddAnimBinding(LinearLayout rootView, TextView tvImage, TextView tvVideo) {
        this.rootView = rootView;
        this.tvImage = tvImage;
        this.tvVideo = tvVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAddAnimBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, so the caller attaches getRoot()
        // itself.
        View root = inflater.inflate(R.layout.dialog_add_anim, null, false);
        return new DialogAddAnimBinding((LinearLayout) root, ViewLookup.required(R.id.tvImage, root),
                ViewLookup.required(R.id.tvVideo, root));
    }
}
