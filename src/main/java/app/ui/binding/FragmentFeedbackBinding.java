/*
 * Inflates the feedback layout, finds the send button and the text field by id, and wraps the
 * included toolbar in a nested ChargingAnimBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Feedback screen: the toolbar, the text field and the send button.
 */
public final class FragmentFeedbackBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatButton btnSend;

    public final EditText edtContent;

    /**
     * The included toolbar's views, reached through this nested binding.
     */
    public final ChargingAnimBinding toolbar;

    public FragmentFeedbackBinding(LinearLayout rootView, AppCompatButton btnSend,
            EditText edtContent, ChargingAnimBinding toolbar) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.edtContent = edtContent;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_feedback, null, false);
        // Arguments follow the constructor's order: button, text field, then toolbar. The nested
        // bind runs on the include's root, which the outer lookup finds first.
        return new FragmentFeedbackBinding((LinearLayout) root, ViewLookup.required(R.id.btnSend, root),
                ViewLookup.required(R.id.edtContent, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.toolbar, root)));
    }
}
