// Stand-in for measurement's immutable set of names (zzjb).
package com.google.android.gms.internal.measurement

class zzjb(vararg names: String) {
    private val names = names.toSet()

    fun contains(name: String?): Boolean = name in names
}
