/*
 * Holds the single excluded name as one shared constant of type zzjb, built once when the class
 * loads.
 */
package analytics.events;

import com.google.android.gms.internal.measurement.zzjb;

/**
 * Event names that ForwardingEventListener does not forward: "_ae", the app-exception event that the
 * app logs itself through its event connector (origin "clx"), so it does not come back to the sink.
 */
public final class EventNames {
    public static final zzjb EXCLUDED = new zzjb("_ae");
}
