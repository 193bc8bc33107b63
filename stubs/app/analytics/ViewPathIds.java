// Stand-in for the Facebook SDK's view path ids (named in ViewClickLogger's own package): the
// id of a view's path and text, from the served PredictionHistoryManager.
package app.analytics;

import android.view.View;

import com.facebook.appevents.suggestedevents.PredictionHistoryManager;

public final class ViewPathIds {
    public static String getPathId(View view, String text) {
        return PredictionHistoryManager.getPathID(view, text);
    }
}
