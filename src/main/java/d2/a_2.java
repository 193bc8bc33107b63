package d2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose implementations return their root from b(); getRoot() hands on to it, so
 * these bindings work wherever a ViewBinding is expected.
 */
public interface a_2 extends ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
