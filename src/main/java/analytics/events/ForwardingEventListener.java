/*
 * Hands on each measurement event that has a non-null origin and a name outside
 * EventNames.EXCLUDED to the registrar's eventSink with code 3, as a Bundle of name, timestamp and
 * params.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ForwardingEventListener implements AppMeasurementSdk.OnEventListener {
    public final ForwardingEventRegistrar registrar;

    public ForwardingEventListener(ForwardingEventRegistrar forwardingEventRegistrar) {
        this.registrar = forwardingEventRegistrar;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin != null && !EventNames.EXCLUDED.contains(name)) {
            Bundle eventBundle = new Bundle();
            eventBundle.putString("name", name);
            eventBundle.putLong("timestampInMillis", timestamp);
            // The event's params go in as a nested Bundle under their own key, not merged into the
            // outer one.
            eventBundle.putBundle("params", params);
            this.registrar.eventSink.t(3, eventBundle);
        }
    }
}
