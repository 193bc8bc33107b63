/*
 * Keeps the sink and registers a ForwardingEventListener bound to this object, so qualifying
 * events reach eventSink with code 3.
 */
package analytics.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ForwardingEventRegistrar {
    public final z3.d_2 eventSink;
    
    public ForwardingEventRegistrar(AppMeasurementSdk appMeasurementSdk, z3.d_2 eventSink) {
        this.eventSink = eventSink;
        ForwardingEventListener forwardingEventListener = new ForwardingEventListener(this);
        appMeasurementSdk.registerOnMeasurementEventListener(forwardingEventListener);
    }
}
