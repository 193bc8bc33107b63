// Stand-in for the Facebook SDK's view data reader (named in ViewClickLogger's own package): a
// view's text and its description within the host view, from the served view hierarchy classes.
package app.analytics;

import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import org.json.JSONObject;

public final class ViewDataExtractor {
    public static String getText(View view) {
        return ViewHierarchy.getTextOfView(view);
    }

    public static JSONObject getViewData(View host, View target) {
        return SuggestedEventViewHierarchy.getDictionaryOfView(host, target);
    }
}
