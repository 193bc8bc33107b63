/*
 * Holds the subscription screen's views so code reaches them through fields instead of lookups.
 * inflate builds the layout without a parent, fetches each child by its id through
 * ViewLookup.required, and passes them to the constructor in field order. getRoot hands back the
 * ScrollView, and getTvPriceYearFake is a second way to reach textThird.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Subscription screen views under a ScrollView root; every field is final and set once in the
 * constructor.
 */
public final class ActivitySubsciptionBinding implements ViewBinding {

    public final ScrollView rootView;

    public final AppCompatRadioButton cbMonth;

    public final AppCompatRadioButton cbWeek;

    public final AppCompatRadioButton cbYear;

    public final ImageView imgClose;

    public final ConstraintLayout ll1Month;

    public final ConstraintLayout ll3Month;

    public final ConstraintLayout llYear;

    public final AppCompatButton tvContinue;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    /**
     * Stores each argument as given with no null checks; callers must pass views from one inflated
     * tree.
     */
    public ActivitySubsciptionBinding(ScrollView rootView, AppCompatRadioButton cbMonth,
            AppCompatRadioButton cbWeek, AppCompatRadioButton cbYear, ImageView imgClose,
            ConstraintLayout ll1Month, ConstraintLayout ll3Month,
            ConstraintLayout llYear, AppCompatButton tvContinue,
            TextView textFirst, TextView textSecond,
            TextView textThird) {
        this.rootView = rootView;
        this.cbMonth = cbMonth;
        this.cbWeek = cbWeek;
        this.cbYear = cbYear;
        this.imgClose = imgClose;
        this.ll1Month = ll1Month;
        this.ll3Month = ll3Month;
        this.llYear = llYear;
        this.tvContinue = tvContinue;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    public View getRoot() {
        // The same object that inflate cast from the inflated root.
        return rootView;
    }

    /** The year plan's price per month, shown in textThird. */
    public TextView getTvPriceYearFake() {
        return textThird;
    }

    public static ActivitySubsciptionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached anywhere, so the
        // caller must place getRoot() itself. The root's own layout_ attributes have no parent to
        // apply to.
        View root = inflater.inflate(R.layout.activity_subsciption, null, false);
        // The cast assumes the layout's root is a ScrollView and throws ClassCastException
        // otherwise. Arguments follow constructor order. cbMonth, cbWeek and cbYear share one
        // type, as do the three layouts and the three text views, so swapping two of them still
        // compiles but binds the wrong view.
        return new ActivitySubsciptionBinding((ScrollView) root, ViewLookup.required(R.id.cbMonth, root),
                ViewLookup.required(R.id.cbWeek, root), ViewLookup.required(R.id.cbYear, root),
                ViewLookup.required(R.id.imgClose, root), ViewLookup.required(R.id.ll1Month, root),
                ViewLookup.required(R.id.ll3Month, root), ViewLookup.required(R.id.llYear, root),
                ViewLookup.required(R.id.tvContinue, root), ViewLookup.required(R.id.textFirst, root),
                ViewLookup.required(R.id.textSecond, root), ViewLookup.required(R.id.textThird, root));
    }
}
