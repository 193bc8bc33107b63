/*
 * Binds the fragment_album layout to typed fields. inflate builds the view tree with no parent,
 * then looks up seven child views by id in a fixed order. When all seven are found, it returns a
 * binding holding the root and six of those views. The first missing view stops the lookups with a
 * NullPointerException that carries that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

public final class AlbumBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView backImage;

    public final ProgressBar progressBar;

    public final RecyclerView list;

    public final AppCompatSpinner spinner;

    public final SwipeRefreshLayout refresh;

    public final TextView nextText;

    public AlbumBinding(ConstraintLayout rootView, ImageView backImage, ProgressBar progress, RecyclerView list, AppCompatSpinner spinner, SwipeRefreshLayout refresh, TextView nextText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.progressBar = progress;
        this.list = list;
        this.spinner = spinner;
        this.refresh = refresh;
        this.nextText = nextText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AlbumBinding inflate(LayoutInflater inflater) {
        // With no parent, no container supplies layout params for the layout's root; that root
        // must be a ConstraintLayout for the cast on return.
        View rootView = inflater.inflate(R.layout.fragment_album, null, false);
        // id is set before each lookup, so when a lookup returns null it still holds the id of the
        // view that was not found.
        int id;
        // A break out of this labeled block skips the return and falls through to the exception
        // below, so lookups run in the order shown and stop at the first missing view.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView backImage = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progress = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rcvFile;
            RecyclerView list = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
            if (list == null) {
                break missingId;
            }

            id = R.id.spinner;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewLookup.findChildViewById(id, rootView);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewLookup.findChildViewById(id, rootView);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView nextText = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (nextText == null) {
                break missingId;
            }

            // Only reached once all seven lookups succeed; casting rootView throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new AlbumBinding((ConstraintLayout) rootView, backImage, progress, list, spinner, refresh, nextText);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing tvNext is
        // reported by that name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
