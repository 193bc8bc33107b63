// Stand-in for measurement's event-name table (zzhc): zza gives an internal event name's
// public name; this stand-in knows none, so callers keep the name they have.
package com.google.android.gms.measurement.internal

object zzhc {
    @JvmStatic
    fun zza(name: String?): String? = null
}
