/*
 * Receives measurement events and, for names in the owning EventFilter's allowedEvents, passes a
 * Bundle holding the name under "events" to the filter's eventSink with code 2.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {
    public final EventFilter filter;

    public FilteredEventListener(EventFilter eventFilter) {
        this.filter = eventFilter;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        EventFilter eventFilter = this.filter;
        // Names outside the set are dropped, and the set starts empty; origin, params and
        // timestamp are not read here.
        if (eventFilter.allowedEvents.contains(name)) {
            Bundle eventBundle = new Bundle();
            zzjb excludedEvents = EventNames.EXCLUDED;
            // When zzhc.zza returns non-null for the name, that result is sent instead; a null
            // result keeps the raw name.
            String publicName = zzhc.zza(name);
            if (publicName != null) {
                name = publicName;
            }
            eventBundle.putString("events", name);
            eventFilter.eventSink.t(2, eventBundle);
        }
    }
}
