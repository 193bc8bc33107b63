// Stand-in for the Facebook SDK's view observer (named in PredictionEvents' own package): J
// starts observing an activity's clickable views, through the served ViewObserver.
package app.analytics;

import android.app.Activity;

import com.facebook.appevents.suggestedevents.ViewObserver;

public final class ActivityViewTracker {
    public static final ActivityViewTracker tracker = new ActivityViewTracker();

    public void J(Activity activity) {
        ViewObserver.Companion.startTrackingActivity(activity);
    }
}
