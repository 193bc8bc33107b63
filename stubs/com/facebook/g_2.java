// Stand-in for the Facebook SDK's view observer call: K stops observing an activity's views,
// through the served ViewObserver.
package com.facebook;

import android.app.Activity;

import com.facebook.appevents.suggestedevents.ViewObserver;

public final class g_2 {
    public static void K(Activity activity) {
        ViewObserver.Companion.stopTrackingActivity(activity);
    }
}
