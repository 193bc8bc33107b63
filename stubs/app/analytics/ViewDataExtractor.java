// Stand-in for the Facebook SDK's view data reader (named in ViewClickLogger's own package): a
// view's description within the host view, from the served SuggestedEventViewHierarchy (internal
// to Kotlin callers).
package app.analytics;

import android.view.View;

import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import org.json.JSONObject;

public final class ViewDataExtractor {
    public static JSONObject getViewData(View host, View target) {
        return SuggestedEventViewHierarchy.getDictionaryOfView(host, target);
    }
}
