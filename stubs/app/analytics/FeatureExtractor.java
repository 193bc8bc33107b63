// Stand-in for the Facebook SDK's feature extractor (named in PredictionEvents' own package):
// hands the rule file on to the served suggestedevents FeatureExtractor; initialized follows it.
package app.analytics;

import java.io.File;

public final class FeatureExtractor {
    public static boolean initialized;

    public static void initialize(File file) {
        com.facebook.appevents.suggestedevents.FeatureExtractor.initialize(file);
        initialized = com.facebook.appevents.suggestedevents.FeatureExtractor.isInitialized();
    }
}
