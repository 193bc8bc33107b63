// Stand-in for the Facebook SDK's activity tracker: the current activity, held weakly, from
// the served ActivityLifecycleTracker.
package lifecycle

import android.app.Activity
import com.facebook.appevents.internal.ActivityLifecycleTracker
import java.lang.ref.WeakReference

object ActivityTracker {
    val currentActivity: WeakReference<Activity>?
        get() = ActivityLifecycleTracker.getCurrentActivity()?.let { WeakReference(it) }
}
