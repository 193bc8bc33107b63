/*
 * Creates an empty name set and registers a FilteredEventListener on the measurement SDK, which
 * hands on events whose names are in that set to eventSink.
 */
package analytics.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class EventFilter {
    public final HashSet allowedEvents;
    public final z3.d_2 eventSink;
    
    public EventFilter(AppMeasurementSdk appMeasurementSdk, z3.d_2 eventSink) {
        // Both fields are assigned before registration because the listener reads them on every
        // event.
        this.eventSink = eventSink;
        this.allowedEvents = new HashSet();
        FilteredEventListener filteredEventListener = new FilteredEventListener(this);
        appMeasurementSdk.registerOnMeasurementEventListener(filteredEventListener);
    }
}
