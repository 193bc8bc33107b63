/*
 * Inflates dialog_video_reward and keeps the OK button, the close icon and the count label in
 * final fields for a reward dialog to fill and wire. inflate looks each one up by id, once, under
 * the detached root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Reward dialog: close, the watch button and today's count.
 */
public final class DialogVideoRewardBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatButton btnOk;

    public final ImageView imgClose;

    public final TextView tvCount;

    public DialogVideoRewardBinding(LinearLayout rootView, AppCompatButton btnOk,
            ImageView imgClose, TextView tvCount) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imgClose = imgClose;
        this.tvCount = tvCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root element of dialog_video_reward must be a LinearLayout for the cast to hold. Nothing
     * is attached until the caller uses getRoot().
     */
    public static DialogVideoRewardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_video_reward, null, false);
        return new DialogVideoRewardBinding((LinearLayout) root, ViewLookup.required(R.id.btnOk, root),
                ViewLookup.required(R.id.imgClose, root), ViewLookup.required(R.id.tvCount, root));
    }
}
